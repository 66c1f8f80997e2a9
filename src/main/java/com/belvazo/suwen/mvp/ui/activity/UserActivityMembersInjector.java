/*
 * Supplies the presenter to a UserActivity: injectMembers rejects a null activity, then hands the
 * activity and the stored LoginPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider itself is passed on, so when it is
 * asked for an instance is up to that method.
 */
package com.belvazo.suwen.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserActivityMembersInjector implements MembersInjector<UserActivity> {

    private final Provider<LoginPresenter> presenterProvider;

    public UserActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {

        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new UserActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);

    }
}
