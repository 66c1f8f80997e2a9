// Stand-in for the MVPArms framework's presenter base, written from this app's calls.
package com.jess.arms.c;

public class b<M extends c, V extends e> {
    /** The model. */
    protected M c_3;
    /** The view. */
    protected V d;

    public b(M model, V view) {
        this.c_3 = model;
        this.d = view;
    }

    /** Called on the view's destroy: releases the model. */
    public void b() {
        if (c_3 != null) c_3.a();
    }
}
