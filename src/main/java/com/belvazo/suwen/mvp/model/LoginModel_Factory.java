/*
 * Dagger factory that creates a new LoginModel on every get call. It passes the provider's
 * RepositoryManager to the constructor and then applies the members injector. The constructor
 * asserts that both dependencies are non-null, a check that runs only when Java assertions are
 * enabled.
 */
package com.belvazo.suwen.mvp.model;

import com.jess.arms.integration.RepositoryManager;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory {
  private final MembersInjector<LoginModel> membersInjector;

  private final Provider<RepositoryManager> repositoryManagerProvider;

  public LoginModel_Factory(
      MembersInjector<LoginModel> membersInjector, Provider<RepositoryManager> repositoryManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LoginModel newInstance() {
    // Construction and injection happen in that order, so injected fields are not yet set while
    // the LoginModel constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginModel(repositoryManagerProvider.get()));
  }

  public static Factory<LoginModel> create(
      MembersInjector<LoginModel> membersInjector, Provider<RepositoryManager> repositoryManagerProvider) {
    return new LoginModel_Factory(membersInjector, repositoryManagerProvider);
  }
}
