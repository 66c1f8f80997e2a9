/*
 * Click listener that sends every click, with its view, to YearDetailActivity.shareClick, which
 * setupShareClick attaches to the toolbar share button.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.view.View;

final class YearDetailActivityClickListener implements View.OnClickListener {
    private final YearDetailActivity activity;

    private YearDetailActivityClickListener(YearDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(YearDetailActivity activity) {
        return new YearDetailActivityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.shareClick(view);
    }
}
