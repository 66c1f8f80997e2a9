/*
 * Fills YearDetailActivity's three view fields from a root view and clears them again. The
 * constructor finds each id under source and throws if a view is missing or of the wrong type.
 * unbind nulls the fields and may be called only once.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;

public class YearDetailActivity_ViewBinding implements Unbinder {
    private YearDetailActivity target;

    @UiThread
    public YearDetailActivity_ViewBinding(YearDetailActivity target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        target.mIvShareQR = Utils.findRequiredViewAsType(source, R.id.share_qr,"field 'mIvShareQR'",ImageView.class);
        target.mToolbarShare = Utils.findRequiredViewAsType(source, R.id.toolbar_share,"field 'mToolbarShare'", RelativeLayout.class);
        target.mYearDetaillayout = Utils.findRequiredViewAsType(source, R.id.year_detail_layout, "field 'mYearDetaillayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YearDetailActivity target = this.target;
        // Because target is set to null just below, a second call to unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvShareQR = null;
        target.mToolbarShare = null;
        target.mYearDetaillayout = null;
    }
}
