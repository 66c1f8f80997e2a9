/*
 * Relays each scroll position change of this NestedScrollView to one optional listener, after the
 * base class has handled it; a new listener replaces the old one, and null stops the relay.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Public, so it can be assigned directly as well as through the setter; both paths write the
     * same single slot.
     */
    public OnCustomScrollChangeListener listener;

    public CustomNestedScrollView(Context context) {
        this(context, null);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes the offsets in the order the framework supplies them: new x, new y, old x, old y, all
     * in pixels.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onCustomScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChanged(int x, int y, int oldx, int oldy);
    }
}
