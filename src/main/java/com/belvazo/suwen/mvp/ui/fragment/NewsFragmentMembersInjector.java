/*
 * Dagger members injector for NewsFragment: create wraps a HomePresenter provider, and
 * injectMembers passes that provider to the base fragment's presenter injector, which sets the
 * fragment's presenter from it.
 */
package com.belvazo.suwen.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.belvazo.suwen.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment>
{
    private final Provider<HomePresenter> presenterProvider;

    public NewsFragmentMembersInjector(Provider<HomePresenter>
                                               presenterProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsFragment> create(Provider<HomePresenter>
                                                  presenterProvider) {
        return new NewsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        // A null instance fails with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a" +
                    " null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
