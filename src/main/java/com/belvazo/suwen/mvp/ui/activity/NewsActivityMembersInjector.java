/*
 * Supplies the presenter to a NewsActivity: injectMembers rejects a null activity, then hands the
 * activity and the stored HomePresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 * The provider itself is passed on, so when it is asked for an instance is up to that method.
 */
package com.belvazo.suwen.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belvazo.suwen.mvp.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsActivityMembersInjector implements MembersInjector<NewsActivity> {

    private final Provider<HomePresenter> presenterProvider;

    public NewsActivityMembersInjector(Provider<HomePresenter> presenterProvider) {

        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsActivity> create(Provider<HomePresenter> presenterProvider) {
        return new NewsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);

    }
}
