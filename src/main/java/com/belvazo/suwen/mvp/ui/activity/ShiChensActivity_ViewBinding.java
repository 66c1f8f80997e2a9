/*
 * Connects ShiChensActivity's view fields to the inflated layout, and later disconnects them. The
 * constructor looks up each id under source and assigns it to the matching field of target,
 * failing when a view is absent or of the wrong class. unbind sets the same fields back to null
 * and drops target, so a second unbind throws IllegalStateException. ShiChensActivity's countdown
 * and clock check mDay and mBtnCurTime for null because of that clearing.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;

public class ShiChensActivity_ViewBinding implements Unbinder {
    /**
     * Holds a value from the constructor until unbind and also serves as the already-unbound flag.
     */
    private ShiChensActivity target;

    @UiThread
    public ShiChensActivity_ViewBinding(ShiChensActivity target, View source) {
        this.target = target;

        // The quoted field description appears only in the error raised when the id is missing or
        // the view has another type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mIvShareQR = Utils.findRequiredViewAsType(source, R.id.share_qr, "field 'mIvShareQR'", ImageView.class);
        target.mToolbarShare = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'mToolbarShare'", RelativeLayout.class);
        target.mShichensLayout = Utils.findRequiredViewAsType(source, R.id.shi_chens_layout, "field 'mShichensLayout'", LinearLayout.class);
        target.mJieqiName = Utils.findRequiredViewAsType(source, R.id.jieqi_name, "field 'mJieqiName'", TextView.class);
        target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
        target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", TextView.class);
        target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", TextView.class);
        target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", TextView.class);
        target.mBtnCurTime = Utils.findRequiredViewAsType(source, R.id.btn_cur_time, "field 'mBtnCurTime'", Button.class);
        target.mRvjieqi = Utils.findRequiredViewAsType(source, R.id.rv_jieqi, "field 'mRvjieqi'", RecyclerView.class);
        target.mTvJieqiDesc = Utils.findRequiredViewAsType(source, R.id.tv_jieqi_desc, "field 'mTvJieqiDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is nulled.
        ShiChensActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mIvShareQR = null;
        target.mToolbarShare = null;
        target.mShichensLayout = null;
        target.mJieqiName = null;
        target.mDay = null;
        target.mHour = null;
        target.mMinute = null;
        target.mSecond = null;
        target.mBtnCurTime = null;
        target.mRvjieqi = null;
        target.mTvJieqiDesc = null;
    }
}
