// Stand-in for the MVPArms framework's model interface, written from this app's calls.
package com.jess.arms.c;

public interface c {
    /** Releases what the model holds; the presenter calls it on destroy. */
    void a();
}
