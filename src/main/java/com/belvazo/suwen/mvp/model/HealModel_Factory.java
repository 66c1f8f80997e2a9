package com.belvazo.suwen.mvp.model;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealModel_Factory implements Factory {
  private final MembersInjector<HealModel> membersInjector;

  private final Provider<f> appComponentProvider;

  public HealModel_Factory(
      MembersInjector<HealModel> membersInjector, Provider<f> appComponentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public HealModel newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new HealModel(appComponentProvider.get()));
  }

  public static Factory<HealModel> create(
      MembersInjector<HealModel> membersInjector, Provider<f> appComponentProvider) {
    return new HealModel_Factory(membersInjector, appComponentProvider);
  }
}
