// Stand-in for the MVPArms framework's model base, written from this app's calls.
package com.jess.arms.c;

import com.jess.arms.b.f;

public class a implements c {
    /** The repository manager, which gives the Retrofit services. */
    protected f a;

    public a(f repositoryManager) {
        this.a = repositoryManager;
    }

    @Override
    public void a() {
        a = null;
    }
}
