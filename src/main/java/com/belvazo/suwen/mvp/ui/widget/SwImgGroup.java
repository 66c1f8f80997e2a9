/*
 * Lays out a row of image items in a RelativeLayout, one vertical column per item: an image, and
 * below it an optional caption. An adapter supplies the items. Setting an adapter removes all
 * children and rebuilds them. Item width comes from the screen width and the item count, and each
 * image's height follows its drawable's aspect ratio, read from the image bounds. Each column is
 * pinned left, center or right according to its position and the item count. Images load through
 * Glide only when the adapter carries a fragment.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.mvp.model.parse.Attribute;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SwImgGroup extends RelativeLayout {

    private static final String TAG = SwImgGroup.class.getSimpleName();

    /**
     * Every constructor sets this field through initialize, so refreshItems and the size helpers
     * never find it null.
     */
    private ImageGroupAdapter adapter;

    public SwImgGroup(Context context) {
        this(context, null);
    }

    public SwImgGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwImgGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initialize installs a fixed three-item list, so each instance shows those items until
        // setAdapter replaces them.
        parseAttributes(context, attrs);
        initialize();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        Log.d(TAG, "parseAttributes()");

        if (attrs != null) {
            // Styled Attributes are obtained and released right away
            context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.SwImgGroup, 0, 0).recycle();
        }
    }

    /**
     * The default list has three drawables with captions and is given a null fragment. These items
     * therefore get their columns and captions, but no image is loaded into the views.
     */
    private void initialize() {
        Log.d(TAG, "initialize()");
        List<Attribute> list = new ArrayList<>();
        list.add(new Attribute(R.drawable.jq11_1_1, "太阳黄经105°"));
        list.add(new Attribute(R.drawable.jq11_1_2, "蟋蟀鸣唱"));
        list.add(new Attribute(R.drawable.jq11_1_3, "暴雨降临"));
        setAdapter(new ImageGroupAdapter(list, null));
    }

    /**
     * A null adapter raises IllegalArgumentException. Any other adapter replaces the current one
     * and triggers an immediate full rebuild.
     */
    public void setAdapter(ImageGroupAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException(
                    "Can not set a null adbapter to SwImgsLayout!!!");
        }

        this.adapter = adapter;
        refreshItems();
    }

    private void refreshItems() {
        // Every child is removed, including any declared in XML, and then one column is added per
        // item in adapter order.
        if (getChildCount() != 0) {
            removeAllViews();
        }

        // With a count of 0 the loop adds nothing, which leaves the group empty.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addImageItem(i);
        }
    }

    /**
     * Maps a position to one RelativeLayout rule. With 3 items the positions go left, center,
     * right; with 2 items, left then right. Any other count, and any position outside these cases,
     * falls back to CENTER_HORIZONTAL. For example, with 4 items all four get CENTER_HORIZONTAL.
     */
    private int getRuleFor(int position) {
        int count = adapter.getCount();
        if(count == 3) {
            if (position == 0) {
                return ALIGN_PARENT_LEFT;
            }
            else if (position == 1) {
                return CENTER_HORIZONTAL;
            }
            else if (position == 2) {
                return ALIGN_PARENT_RIGHT;
            }
        } else if (count == 2) {
            if (position == 0) {
                return ALIGN_PARENT_LEFT;
            } else if (position == 1) {
                return ALIGN_PARENT_RIGHT;
            }
        } else if (count == 1) {
            return CENTER_HORIZONTAL;
        }
        return CENTER_HORIZONTAL;
    }

    /**
     * Setting inJustDecodeBounds means only the image header is read, so no bitmap is allocated.
     * The result is {width, height} in pixels.
     */
    private int[] getImageSize(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Builds one column from an item. The image view's width comes from getImgWidth, and its
     * height is that width times the drawable's height-to-width ratio. The column gets a single
     * rule from getRuleFor.
     */
    private void addImageItem(int position) {
        Attribute attribute = adapter.getItem(position);

        LinearLayout container = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(getRuleFor(position));
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);

        int[] imageSize = getImageSize(attribute.getId());
        // Example: a drawable 200 wide and 300 high gives 1.5. An item width of 273.3 then gives a
        // height of about 410, and the int casts below turn these into 273 by 409.
        float ratio = (float) (imageSize[1]) / imageSize[0];   // Height : Width

        ImageView imageView = new ImageView(getContext());
        float with = getImgWidth();
        float height = computeImageHeight(with, ratio);
        imageView.setLayoutParams(new LinearLayout.LayoutParams((int) with, (int) height));
        if (adapter.fragment != null) {
            // Glide is tied to the view's context, which stays started when the adapter's fragment
            // is re-attached. It first shows a preview at a fifth of the size, then decodes at
            // exactly the view's size with a 28 px radius on all corners.
            Glide.with(getContext())
                    .load(attribute.getId())
                    .asBitmap()
                    .thumbnail(0.2f)
                    .override((int) with, (int) height)
                    .transform(new RoundedCornersTransformation(getContext(),
                            28, /* radius */
                            0,  /* margin */
                            RoundedCornersTransformation.CornerType.ALL))
                    .into(imageView);
        }
        container.addView(imageView);

        // A caption is added under the image only when the name is not empty.
        if (!UiUtils.isEmpty(attribute.getName())) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The jq_gap top margin separates the caption from the image. The size 12 given to
            // setTextSize is in scaled pixels.
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.jq_gap), 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(attribute.getName());
            textView.setTextSize(12f);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            container.addView(textView);
        }

        // Columns are placed independently, each by its single rule relative to this parent, and
        // never relative to each other.
        addView(container);
    }

    /**
     * Splits the product of the screen width and the main weight among the items, scaled down for
     * 2 or 3 items.
     * For a product of 1000: 3 items give 0.82 * 1000 / 3 ≈ 273.3, 2 give 450, and 1 gives 1000. A
     * count of 0 never reaches here.
     */
    private float getImgWidth() {
        int count = adapter.getCount();
        float percent = 1F;
        if (count == 3) {
            percent = 0.82F;
        }
        else if (count == 2) {
            percent = 0.9F;
        }
        return percent * (UiUtils.getScreenWidth(getContext()) * SwUtils.getMainWeight(getContext())) / count;
    }

    private float computeImageHeight(float width, float ratio) {
        return width * ratio;
    }

    /**
     * Pairs an item list with a fragment. getCount treats a null list as empty, and getItem
     * indexes the list directly, so callers keep positions below getCount.
     */
    public static class ImageGroupAdapter {

        private List<Attribute> items;
        /**
         * SwImgGroup reads this field directly; when it is null, images are not loaded.
         */
        private Fragment        fragment;


        public ImageGroupAdapter(List<Attribute> items, Fragment fragment) {
            this.items = items;
            this.fragment = fragment;
        }

        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public Attribute getItem(int position) {
            return items.get(position);
        }

    }

}
