/*
 * Supplies the presenter to a WelComeActivity: injectMembers rejects a null activity, then hands
 * the activity and the stored ArticlePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider itself is passed on, so when it is
 * asked for an instance is up to that method.
 */
package com.belvazo.suwen.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelComeActivityMembersInjector implements MembersInjector<WelComeActivity> {

    private final Provider<ArticlePresenter> presenterProvider;

    public WelComeActivityMembersInjector(Provider<ArticlePresenter> presenterProvider) {

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelComeActivity> create(Provider<ArticlePresenter> presenterProvider) {
        return new WelComeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelComeActivity instance) {

        // Throws before the provider is handed on, so a null activity never reaches
        // injectMPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);

    }
}
