/*
 * Horizontal LinearLayout that builds its own EditText in the constructor, gives it the hint set
 * on this view in XML, and lets it take the width the other children leave; getEditText is how
 * callers read or set the text.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input row: any icon views the layout nests inside, then the text field that fills the rest.
 */
public class IconEditText extends LinearLayout {
    private EditText editText;

    public IconEditText(Context context) {
        this(context, null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // The layout's android:hint belongs to the field.
        TypedArray hint = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(hint.getText(0));
        hint.recycle();
        // Width 0 with weight 1 makes the field fill leftover space.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEditText() {
        return editText;
    }
}
