/*
 * Click listener that sends every click, with its view, to MainActivity.shareOtherClick rather
 * than shareClick; the constructor is private, so instances come from create.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.view.View;

final class MainActivityOtherClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainActivityOtherClickListener(MainActivity activity){
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainActivityOtherClickListener(activity);
    }

    @Override
    public void onClick(View v)
    {
        activity.shareOtherClick(v);
    }
}
