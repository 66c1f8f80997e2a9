/*
 * Supplies the presenter to an AboutActivity: injectMembers rejects a null activity, then hands
 * the activity and the stored LogoutPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider itself is passed on, so when it is
 * asked for an instance is up to that method.
 */
package com.belvazo.suwen.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belvazo.suwen.mvp.presenter.LogoutPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {

    private final Provider<LogoutPresenter> presenterProvider;

    public AboutActivityMembersInjector(Provider<LogoutPresenter> presenterProvider) {

        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<LogoutPresenter> presenterProvider) {
        return new AboutActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);

    }
}
