/*
 * Assigns WelComeActivity's description text, term icon and root layout from the inflated view in
 * the constructor, and nulls them in unbind. Each lookup throws if the id is missing or the class
 * differs. target is cleared first, so a repeated unbind throws IllegalStateException.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;

public class WelComeActivity_ViewBinding implements Unbinder {
    private WelComeActivity target;

    @UiThread
    public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
        this.target = target;

        target.mJieqiDesc = Utils.findRequiredViewAsType(source, R.id.tv_jq_desc, "field 'mJieqiDesc'", TextView.class);
        target.iv_jq = Utils.findRequiredViewAsType(source, R.id.iv_jq, "field 'iv_jq'", ImageView.class);
        // startFadeIn attaches the fade to this view, so it must be bound before initData runs.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'mainView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelComeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJieqiDesc = null;
        target.iv_jq = null;
        target.mainView = null;
    }
}
