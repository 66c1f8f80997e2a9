// Stand-in for the MVPArms framework's activity members injector helper, written from this app's
// calls.
package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() { }

    /** Sets the activity's presenter from the provider. */
    public static <P extends BasePresenter> void injectMPresenter(BaseActivity<P> activity, Provider<P> presenterProvider) {
        activity.mPresenter = presenterProvider.get();
    }
}
