/*
 * Builds a settings row by inflating a layout into this LinearLayout. Its title and description
 * come from XML attributes or from the setters, and both texts are recolored when the row is
 * enabled or disabled. The constructor looks up the child views once. The setters and setEnabled
 * then rely on the inflated layout containing the title and description ids.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvazo.suwen.R;

public class SettingRowView extends LinearLayout {
    private TextView titleView;
    private TextView descriptionView;
    private View contentView;

    public SettingRowView(Context context) {
        this(context, null);
    }

    public SettingRowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingRowView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflate row layout
        inflate(context, R.layout.view_setting_row, this);
        // The inflated layout's root is the first child of this view. It is kept so that
        // setEnabled can pass the state down to it.
        contentView = getChildAt(0);
        titleView = findViewById(R.id.setting_title);
        descriptionView = findViewById(R.id.setting_description);
        // Apply custom attributes
        if (!isInEditMode()) {
            // This step runs only outside the layout editor. In the editor's preview, the texts
            // stay as the layout defines them.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RowView);
            // An attribute that is not set gives null, and the view shows empty text.
            String title = typedArray.getString(R.styleable.RowView_rowTitle);
            String description = typedArray.getString(R.styleable.RowView_rowDescription);
            titleView.setText(title);
            descriptionView.setText(description);
            // Both strings are read before the TypedArray is recycled. The array must not be
            // touched after this.
            typedArray.recycle();
        }
    }

    public void setSettingTitle(String title) {
        titleView.setText(title);
    }

    public void setSettingDescription(String description) {
        descriptionView.setText(description);
    }

    /**
     * The enabled state is copied to the inflated root as well as to this view. The title switches
     * between a darker color when enabled and the description's grey when disabled. The
     * description uses the same grey in both states.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        contentView.setEnabled(enabled);
        if (enabled) {
            titleView.setTextColor(getResources().getColor(R.color.color_4d4d4d));
            descriptionView.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.color_999999));
            descriptionView.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }
}
