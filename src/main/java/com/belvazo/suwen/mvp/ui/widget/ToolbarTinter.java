/*
 * Each onScroll call maps the scroll offset to an alpha on the fixed RGB colour, paints the
 * toolbar background with it and passes it to the callback; a repeated colour is skipped except at
 * offset 0.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;

/**
 * Tints a toolbar with one colour whose opacity follows the scroll: clear at the top, full at the
 * threshold and beyond. Each new colour is also reported to the callback.
 */
public class ToolbarTinter {
    public static final int MODE_DEFAULT = 0;

    private final Toolbar toolbar;
    private final int color;
    private final TintCallback callback;
    private final int threshold;
    private int mode = MODE_DEFAULT;
    private int lastColor;

    /**
     * @param hex colour as "RRGGBB", without '#'
     */
    public ToolbarTinter(Context context, Toolbar toolbar, String hex, TintCallback callback, int threshold) {
        this.toolbar = toolbar;
        this.color = Color.parseColor("#" + hex);
        this.callback = callback;
        // At least 1, so the division in onScroll never divides by zero.
        this.threshold = Math.max(threshold, 1);
        onScroll(0);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void onScroll(int scrollY) {
        float ratio = Math.min(Math.max(scrollY, 0), threshold) / (float) threshold;
        // Alpha goes into the top byte: threshold 200 and scrollY 100 give ratio 0.5 and alpha
        // round(127.5) = 128, so 0x80 over the colour's RGB.
        int tint = (Math.round(ratio * 255) << 24) | (color & 0x00FFFFFF);
        if (tint == lastColor && scrollY != 0) return;
        lastColor = tint;
        toolbar.setBackgroundColor(tint);
        if (callback != null) callback.onColorChanged(tint);
    }

    public interface TintCallback {
        void onColorChanged(int color);
    }
}
