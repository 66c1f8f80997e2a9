/*
 * Dagger factory that makes a new ShichenModel on each get call. It pulls the repository manager,
 * Gson and Application from their providers, then runs the members injector. The static create
 * method wraps the same four arguments in a factory instance.
 */
package com.belvazo.suwen.mvp.model;

import android.app.Application;

import com.jess.arms.integration.RepositoryManager;
import com.google.gson.Gson;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShichenModel_Factory implements Factory {
  private final MembersInjector<ShichenModel> membersInjector;

  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShichenModel_Factory(
      MembersInjector<ShichenModel> membersInjector,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts reject null providers only when assertions are enabled at run time; otherwise
    // a null surfaces later, in newInstance.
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

  public ShichenModel newInstance() {
    // A new model is built on every call, so each consumer gets its own instance with its own held
    // references, which that instance's onDestroy clears.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShichenModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point that returns a new factory; it adds no caching of its own.
   */
  public static Factory<ShichenModel> create(
      MembersInjector<ShichenModel> membersInjector,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShichenModel_Factory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
