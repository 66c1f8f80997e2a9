/*
 * Builds an ArticlePresenter on demand from six providers. Each get() asks every provider for a
 * value, constructs a new presenter with model, view, error handler, application and app manager
 * in the constructor's order, then runs the members injector on it and returns it. The static
 * create method does nothing beyond calling the constructor.
 */
package com.belvazo.suwen.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.belvazo.suwen.mvp.contract.ArticleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
  private final MembersInjector<ArticlePresenter> membersInjector;
  private final Provider<ArticleContract.ArticleModel> modelProvider;
  private final Provider<ArticleContract.ArticleView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public ArticlePresenterFactory(
      MembersInjector<ArticlePresenter> membersInjector,
      Provider<ArticleContract.ArticleModel> modelProvider,
      Provider<ArticleContract.ArticleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and surfaces as a NullPointerException once get() calls it.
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
  public ArticlePresenter get() {
    // A fresh presenter is made on each call, so nothing is cached between calls; member injection
    // happens after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ArticlePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the factory typed as Factory, so callers see only get().
   */
  public static Factory<ArticlePresenter> create(
      MembersInjector<ArticlePresenter> membersInjector,
      Provider<ArticleContract.ArticleModel> modelProvider,
      Provider<ArticleContract.ArticleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ArticlePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
