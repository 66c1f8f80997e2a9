/*
 * Dagger members injector for BodyFragment: create wraps an ArticlePresenter provider, and
 * injectMembers passes that provider to the base fragment's presenter injector, which sets the
 * fragment's presenter from it.
 */
package com.belvazo.suwen.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyFragmentMembersInjector implements MembersInjector<BodyFragment>
{
    private final Provider<ArticlePresenter> presenterProvider;

    public BodyFragmentMembersInjector(Provider<ArticlePresenter>
                                               presenterProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BodyFragment> create(Provider<ArticlePresenter>
                                                      presenterProvider) {
        return new BodyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BodyFragment instance) {
        // A null instance fails with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a " +
                    "null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
