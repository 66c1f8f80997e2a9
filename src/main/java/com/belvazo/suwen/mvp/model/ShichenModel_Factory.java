package com.belvazo.suwen.mvp.model;

import android.app.Application;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShichenModel_Factory implements Factory {
  private final MembersInjector<ShichenModel> membersInjector;

  private final Provider<f> appComponentProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShichenModel_Factory(
      MembersInjector<ShichenModel> membersInjector,
      Provider<f> appComponentProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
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
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShichenModel(appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ShichenModel> create(
      MembersInjector<ShichenModel> membersInjector,
      Provider<f> appComponentProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShichenModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
