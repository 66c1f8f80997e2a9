/*
 * Supplies LogoutPresenter instances from six providers. Each get() fetches model, view, error
 * handler, application and app manager, builds a new presenter with them in that order, then lets
 * the members injector fill in its members before returning it. The static create method simply
 * wraps the constructor.
 */
package com.belvazo.suwen.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.belvazo.suwen.mvp.contract.LogoutContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {
  private final MembersInjector<LogoutPresenter> membersInjector;
  private final Provider<LogoutContract.LogoutModel> modelProvider;
  private final Provider<LogoutContract.LogoutView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public LogoutPresenterFactory(
      MembersInjector<LogoutPresenter> membersInjector,
      Provider<LogoutContract.LogoutModel> modelProvider,
      Provider<LogoutContract.LogoutView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored and throws
    // a NullPointerException when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LogoutPresenter get() {
    // No instance is kept: two calls give two presenters, each injected after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogoutPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the factory typed as Factory, so callers rely only on get().
   */
  public static Factory<LogoutPresenter> create(
      MembersInjector<LogoutPresenter> membersInjector,
      Provider<LogoutContract.LogoutModel> modelProvider,
      Provider<LogoutContract.LogoutView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogoutPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
