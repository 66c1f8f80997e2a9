package com.belvazo.suwen.mvp.model;

import android.app.Application;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutModel_Factory implements Factory {
  private final MembersInjector<LogoutModel> membersInjector;

  private final Provider<f> appComponentProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogoutModel_Factory(
      MembersInjector<LogoutModel> membersInjector,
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

  public LogoutModel newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogoutModel(appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<LogoutModel> create(
      MembersInjector<LogoutModel> membersInjector,
      Provider<f> appComponentProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogoutModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
