/*
 * Dagger factory that builds a fresh LogoutModel on each get call from three providers: repository
 * manager, Gson and Application. It then applies the members injector to the new model. It holds
 * only providers, so each call pulls its dependencies anew; whether they are shared instances
 * depends on how the component scopes them.
 */
package com.belvazo.suwen.mvp.model;

import android.app.Application;

import com.jess.arms.integration.RepositoryManager;
import com.google.gson.Gson;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutModel_Factory implements Factory {
  private final MembersInjector<LogoutModel> membersInjector;

  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogoutModel_Factory(
      MembersInjector<LogoutModel> membersInjector,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts reject a null provider only when Java assertions are enabled; otherwise a null
    // provider fails later, inside newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LogoutModel newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogoutModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<LogoutModel> create(
      MembersInjector<LogoutModel> membersInjector,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point; it forwards the four arguments in the same order the constructor
    // declares them.
    return new LogoutModel_Factory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
