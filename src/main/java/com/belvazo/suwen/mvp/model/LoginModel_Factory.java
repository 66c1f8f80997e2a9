package com.belvazo.suwen.mvp.model;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

import javax.a.a;

public final class LoginModel_Factory implements b {
  private final dagger.b<LoginModel> membersInjector;

  private final a<f> appComponentProvider;

  public LoginModel_Factory(
      dagger.b<LoginModel> membersInjector, a<f> appComponentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LoginModel newInstance() {
    return MembersInjectors.a(
        membersInjector, new LoginModel(appComponentProvider.get()));
  }

  public static b<LoginModel> create(
      dagger.b<LoginModel> membersInjector, a<f> appComponentProvider) {
    return new LoginModel_Factory(membersInjector, appComponentProvider);
  }
}
