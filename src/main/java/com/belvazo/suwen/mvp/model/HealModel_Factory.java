package com.belvazo.suwen.mvp.model;

import com.jess.arms.b.f;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

import javax.a.a;

public final class HealModel_Factory implements b {
  private final dagger.b<HealModel> membersInjector;

  private final a<f> appComponentProvider;

  public HealModel_Factory(
      dagger.b<HealModel> membersInjector, a<f> appComponentProvider) {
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
    return MembersInjectors.a(
        membersInjector, new HealModel(appComponentProvider.get()));
  }

  public static b<HealModel> create(
      dagger.b<HealModel> membersInjector, a<f> appComponentProvider) {
    return new HealModel_Factory(membersInjector, appComponentProvider);
  }
}
