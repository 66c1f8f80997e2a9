package com.belvazo.suwen.mvp.model;

import android.app.Application;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

import javax.a.a;

public final class ShichenModel_Factory implements b {
  private final dagger.b<ShichenModel> membersInjector;

  private final a<f> appComponentProvider;

  private final a<com.google.gson.e> gsonProvider;

  private final a<Application> applicationProvider;

  public ShichenModel_Factory(
      dagger.b<ShichenModel> membersInjector,
      a<f> appComponentProvider,
      a<com.google.gson.e> gsonProvider,
      a<Application> applicationProvider) {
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
    return MembersInjectors.a(
        membersInjector,
        new ShichenModel(appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static b<ShichenModel> create(
      dagger.b<ShichenModel> membersInjector,
      a<f> appComponentProvider,
      a<com.google.gson.e> gsonProvider,
      a<Application> applicationProvider) {
    return new ShichenModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
