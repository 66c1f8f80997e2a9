// Stand-in for the MVPArms framework's model interface, written from this app's calls.
package com.jess.arms.mvp;

public interface IModel {
    /** Releases what the model holds; the presenter calls it on destroy. */
    void onDestroy();
}
