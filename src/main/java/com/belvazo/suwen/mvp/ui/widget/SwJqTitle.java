/*
 * Builds a horizontal title bar from three children weighted 1:2:1: a line image, a button showing
 * the hint and an optional icon, and a second line image. XML attributes are parsed into fields
 * first, and initialize then creates the children from those fields. The jqIsPassword flag decides
 * which line gets the line height and which collapses to zero height. After construction, setName
 * can change only the button text, and getIndex returns the jqIndex attribute.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvazo.suwen.R;

public class SwJqTitle extends LinearLayout {

    private static final String TAG = SwJqTitle.class.getSimpleName();

    /**
     * Stays null when the view is built without attributes, and is 0 when the icon attribute is
     * absent. initialize treats both cases as no icon.
     */
    private Integer iconResource;
    private String  hint;
    private int     iconWidth;

    private ImageView leftLine;
    private Button    button;
    private ImageView rightLine;

    private int     lineHeight;
    /**
     * Only chooses which line shows. With the default false, the right line gets lineHeight and
     * the left line is 0 high; with true, the reverse.
     */
    private boolean isPassword = false;

    private int index;

    public SwJqTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are parsed first because initialize needs the line height, the icon and the
        // hint.
        parseAttributes(context, attrs);
        initialize();
    }

    public SwJqTitle(Context context) {
        this(context, null);
    }

    public SwJqTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        Log.d(TAG, "parseAttributes()");

        if (attrs != null) {
            // Styled Attributes
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.SwJqTitle, 0, 0);
            // Any exception while reading is logged and swallowed, so the fields read before it
            // keep their values and the rest keep their defaults. The TypedArray is recycled in
            // either case.
            try {
                // A resource id of 0 means no icon.
                iconResource = attributes.getResourceId(R.styleable.SwJqTitle_jqIcon, 0);
                hint = attributes.getString(R.styleable.SwJqTitle_jqHint);
                isPassword = attributes.getBoolean(R.styleable.SwJqTitle_jqIsPassword, false);
                index = attributes.getInteger(R.styleable.SwJqTitle_jqIndex, 0);

                // The line height and icon size come from dimension resources and are read only
                // when attrs is non-null. With null attrs both stay 0, so neither line has any
                // height.
                lineHeight = getResources().getDimensionPixelSize(R.dimen.line_height);
                iconWidth = getResources().getDimensionPixelOffset(R.dimen.jq_icon_with);

                Log.d(TAG, "{ _iconResource: " + iconResource + ", _hint: " + hint
                        + ", _isPassword: " + isPassword + "}");
            } catch (Exception e) {
                Log.e(TAG, "Unable to parse attributes due to: " + e.getMessage());
                e.printStackTrace();
            } finally {
                // Release TypedArray
                attributes.recycle();
            }
        }
    }

    private void initialize() {
        Log.d(TAG, "initialize()");

        setOrientation(HORIZONTAL);

        // Each child is created only while its field is still null, so initialize adds each of the
        // three at most once.
        if (leftLine == null) {
            leftLine = new ImageView(getContext());
            // A width of 0 with weight 0.25 lets the row share its width by weight. The two lines
            // take a quarter each and the button takes the remaining half.
            LayoutParams layoutParams = new LayoutParams(0,
                    isPassword ? lineHeight : 0, 0.25F);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            leftLine.setLayoutParams(layoutParams);
            leftLine.setBackgroundResource(R.drawable.jq00_line_bkg);
            leftLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            addView(leftLine);
        }

        if (button == null) {
            button = new Button(getContext());
            LayoutParams layoutParams = new LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.5F);
            button.setLayoutParams(layoutParams);
            button.setBackgroundResource(R.drawable.jq00_btn_bkg);
            button.setGravity(Gravity.CENTER);

            // The icon is a square iconWidth pixels wide. Its left edge starts at jq_icon_left_d,
            // or at jq_icon_left_b when the hint has more than four characters. For example, a
            // five-character hint uses jq_icon_left_b and a four-character hint uses
            // jq_icon_left_d.
            if (iconResource != null && iconResource != 0) {
                Drawable drawable = getResources().getDrawable(iconResource);
                int startx = getResources().getDimensionPixelSize(R.dimen.jq_icon_left_d);
                if (hint != null && hint.length() > 4) {
                    startx = getResources().getDimensionPixelSize(R.dimen.jq_icon_left_b);
                }
                drawable.setBounds(startx, 0, startx + iconWidth, iconWidth);
                // setCompoundDrawables draws the icon at exactly the bounds set above, on the
                // button's left side.
                button.setCompoundDrawables(drawable, null, null, null);
            }
            button.setText(hint);
            addView(button);
        }

        if (rightLine == null) {
            rightLine = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(0,
                    isPassword ? 0 : lineHeight, 0.25F);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            rightLine.setLayoutParams(layoutParams);
            rightLine.setBackgroundResource(R.drawable.jq00_line_bkg);
            rightLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            addView(rightLine);
        }
    }

    /**
     * Reads the default display's width in pixels into a new DisplayMetrics.
     */
    private int getWindowWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only the text changes here; the icon offset chosen from the hint's length is not recomputed
     * for the new name.
     */
    public void setName(String name) {
        this.button.setText(name);
    }
}
