// Stand-in for the MVPArms framework's activity members injector helper, written from this app's
// calls.
package com.jess.arms.base;

import javax.inject.Provider;

public final class b {
    private b() { }

    /** Sets the activity's presenter from the provider. */
    public static <P extends com.jess.arms.c.b> void a(BaseActivity<P> activity, Provider<P> presenterProvider) {
        activity.mPresenter = presenterProvider.get();
    }
}
