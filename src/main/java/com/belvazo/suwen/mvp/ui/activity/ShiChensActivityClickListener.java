/*
 * Click listener that sends every click, with its view, to ShiChensActivity.shareClick; the
 * constructor is private, so instances are made only through create.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.view.View;

final class ShiChensActivityClickListener implements View.OnClickListener {

    /**
     * The activity is held for the listener's whole life.
     */
    private final ShiChensActivity activity;

    private ShiChensActivityClickListener(ShiChensActivity activity){
        this.activity = activity;
    }

    public static View.OnClickListener create(ShiChensActivity activity) {
        return new ShiChensActivityClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.shareClick(view);
    }

}
