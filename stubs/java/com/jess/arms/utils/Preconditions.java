// Stand-in for the MVPArms framework's precondition checks, written from this app's calls.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() { }

    /** Returns the reference, or throws NullPointerException if it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("reference must not be null");
        return reference;
    }
}
