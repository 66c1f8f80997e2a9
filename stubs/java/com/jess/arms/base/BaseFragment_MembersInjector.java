// Stand-in for the MVPArms framework's fragment members injector helper, written from this app's
// calls.
package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() { }

    /** Sets the fragment's presenter from the provider. */
    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> fragment, Provider<P> presenterProvider) {
        fragment.mPresenter = presenterProvider.get();
    }
}
