/*
 * Butter Knife binding for SwTextItemHolder: the constructor looks up tv_name in the source view
 * and stores it in mName, and unbind clears that field again.
 */
package com.belvazo.suwen.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;

public class SwTextItemHolder_ViewBinding implements Unbinder {
    private SwTextItemHolder target;

    @UiThread
    public SwTextItemHolder_ViewBinding(SwTextItemHolder target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwTextItemHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
    }
}
