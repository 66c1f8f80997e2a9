/*
 * Binds one String row into a TextView and, when built with a non-negative highlight index, gives
 * that row one colour and every other row another.
 */
package com.belvazo.suwen.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;

public class SwTextItemHolder extends BaseHolder<String> {

    @BindView(R.id.tv_name)
    TextView mName;

    private int highlightIndex = -1;

    public SwTextItemHolder(View itemView, int highlightIndex) {
        super(itemView);
        this.highlightIndex = highlightIndex;
    }

    @Override
    public void setData(String data, int position) {
        mName.setText(data);
        // A negative index, the default, leaves the text colour as the layout set it.
        if (highlightIndex >= 0) {
            if (position == highlightIndex) {
                mName.setTextColor(UiUtils.getColor(mName.getContext(), R.color.color_ECC601));
            } else {
                mName.setTextColor(UiUtils.getColor(mName.getContext(), R.color.color_4d4d4d));
            }
        }
    }

    @Override
    protected void onRelease() {

    }
}
