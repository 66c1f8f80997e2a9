/*
 * Dagger factory that builds a HealModel from a provided RepositoryManager and then runs the
 * members injector on it. Every get call creates a new instance, and create is a static way to
 * obtain the factory from the two dependencies.
 */
package com.belvazo.suwen.mvp.model;

import com.jess.arms.integration.RepositoryManager;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealModel_Factory implements Factory {
  private final MembersInjector<HealModel> membersInjector;

  private final Provider<RepositoryManager> repositoryManagerProvider;

  public HealModel_Factory(
      MembersInjector<HealModel> membersInjector, Provider<RepositoryManager> repositoryManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public HealModel newInstance() {
    // The constructor runs first with a repository manager taken from the provider, then members
    // injection fills any injected fields on the new object.
    return MembersInjectors.injectMembers(
        membersInjector, new HealModel(repositoryManagerProvider.get()));
  }

  public static Factory<HealModel> create(
      MembersInjector<HealModel> membersInjector, Provider<RepositoryManager> repositoryManagerProvider) {
    return new HealModel_Factory(membersInjector, repositoryManagerProvider);
  }
}
