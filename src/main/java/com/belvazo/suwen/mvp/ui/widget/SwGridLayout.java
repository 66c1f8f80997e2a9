/*
 * A GridLayout that holds references to three image views, three name views and three detail
 * views, and stores a HealthGuide set from outside. The view fields can be filled in two ways. In
 * the constructor, bindViews looks each one up by id among this layout's descendants at that
 * moment. The matching ButterKnife binding class looks them up in a given source view instead. The
 * measure and draw overrides only call the GridLayout versions.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;

public class SwGridLayout extends GridLayout {

    private static final String TAG = SwGridLayout.class.getSimpleName();
    /**
     * These fields are package-private so that the ButterKnife binding class in the same package
     * can assign them directly.
     */
    @BindView(R.id.shichen_img)
    ImageView mIvShichenImg;
    @BindView(R.id.jieqi_img)
    ImageView mIvJieqiImg;
    @BindView(R.id.year_img)
    ImageView mIvYearImg;
    @BindView(R.id.shichen_name)
    TextView  mTvShichenNm;
    @BindView(R.id.jieqi_name)
    TextView  mTvJieqiNm;
    @BindView(R.id.year_name)
    TextView  mTvYearNm;
    @BindView(R.id.shichen_detail)
    TextView  mTvShichenDetail;
    @BindView(R.id.jieqi_detail)
    TextView  mTvJieqiDetail;
    @BindView(R.id.year_detail)
    TextView  mTvYearDetail;

    private HealthGuide entity;

    public SwGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    /**
     * Each findViewById call returns null if no descendant with that id exists at the time of the
     * call.
     */
    private void bindViews(Context context) {
        mIvShichenImg = findViewById(R.id.shichen_img);
        mIvJieqiImg = findViewById(R.id.jieqi_img);
        mIvYearImg = findViewById(R.id.year_img);

        mTvShichenNm = findViewById(R.id.shichen_name);
        mTvJieqiNm = findViewById(R.id.jieqi_name);
        mTvYearNm = findViewById(R.id.year_name);

        mTvShichenDetail = findViewById(R.id.shichen_detail);
        mTvJieqiDetail = findViewById(R.id.jieqi_detail);
        mTvYearDetail = findViewById(R.id.year_detail);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * This only stores the reference; no view is updated by the call.
     */
    public void setEntity(HealthGuide entity) {
        this.entity = entity;
    }
}
