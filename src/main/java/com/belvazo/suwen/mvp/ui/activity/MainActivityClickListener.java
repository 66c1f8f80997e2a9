/*
 * Click listener that sends every click, with its view, to MainActivity.shareClick; the
 * constructor is private, so instances come from create.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {
    /**
     * The activity is held for the listener's whole life.
     */
    private final MainActivity activity;

    private MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.shareClick(view);
    }
}
