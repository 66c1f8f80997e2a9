// Stand-in for the MVPArms framework's view interface, written from this app's calls.
package com.jess.arms.mvp;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
