package com.belvazo.suwen.mvp.model;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory {
  private final MembersInjector<LoginModel> membersInjector;

  private final Provider<f> appComponentProvider;

  public LoginModel_Factory(
      MembersInjector<LoginModel> membersInjector, Provider<f> appComponentProvider) {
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
    return MembersInjectors.injectMembers(
        membersInjector, new LoginModel(appComponentProvider.get()));
  }

  public static Factory<LoginModel> create(
      MembersInjector<LoginModel> membersInjector, Provider<f> appComponentProvider) {
    return new LoginModel_Factory(membersInjector, appComponentProvider);
  }
}
