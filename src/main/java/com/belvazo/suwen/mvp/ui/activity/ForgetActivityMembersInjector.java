/*
 * Supplies the presenter to a ForgetActivity: injectMembers rejects a null activity, then hands
 * the activity and the stored LoginPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider itself is passed on, so when it is
 * asked for an instance is up to that method.
 */
package com.belvazo.suwen.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgetActivityMembersInjector implements MembersInjector<ForgetActivity> {

    private final Provider<LoginPresenter> presenterProvider;

    public ForgetActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new ForgetActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetActivity instance) {

        // Throws before the provider is handed on, so a null activity never reaches
        // injectMPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);

    }
}
