// Stand-in for the MVPArms framework's view interface, written from this app's calls.
package com.jess.arms.c;

public interface e {
    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
