/*
 * Dagger members injector for HeadFragment: create wraps an ArticlePresenter provider, and
 * injectMembers passes that provider to the base fragment's presenter injector, which sets the
 * fragment's presenter from it.
 */
package com.belvazo.suwen.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadFragmentMembersInjector implements MembersInjector<HeadFragment>
{
    private final Provider<ArticlePresenter> presenterProvider;

    public HeadFragmentMembersInjector(Provider<ArticlePresenter>
                                               presenterProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HeadFragment> create(Provider<ArticlePresenter>
                                                      presenterProvider) {
        return new HeadFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HeadFragment instance) {
        // A null instance fails with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a" +
                    " null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
