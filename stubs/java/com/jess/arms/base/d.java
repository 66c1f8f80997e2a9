// Stand-in for the MVPArms framework's fragment members injector helper, written from this app's
// calls.
package com.jess.arms.base;

import javax.inject.Provider;

public final class d {
    private d() { }

    /** Sets the fragment's presenter from the provider. */
    public static <P extends com.jess.arms.c.b> void a(c<P> fragment, Provider<P> presenterProvider) {
        fragment.b_3 = presenterProvider.get();
    }
}
