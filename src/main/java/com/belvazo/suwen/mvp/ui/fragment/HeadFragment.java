/*
 * Shows the shichen, jieqi and year header cards for a HealthGuide entry; the jieqi icon flips
 * when the entry changes. initData runs initViews, which looks up the views from the host
 * activity, sets the year and shichen images to open their detail activities, marks the views
 * ready and binds. setData moves the shown entry into previousInfo and binds. bindData falls back
 * to the current calendar entry when none was given, and it animates the icon whenever a previous
 * entry exists. It rewrites the texts only when the entry id differs from lastId.
 */
package com.belvazo.suwen.mvp.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.di.component.ActivityComponentBuilder;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;
import com.belvazo.suwen.mvp.ui.activity.ShiChensActivity;
import com.belvazo.suwen.mvp.ui.activity.YearDetailActivity;

public class HeadFragment extends BaseFragment<ArticlePresenter> implements
        ArticleContract.ArticleView {
    public HealthGuide info = null;
    public HealthGuide previousInfo = null;
    ImageView shichenImg;
    ImageView jieqiImg;
    ImageView yearImg;
    TextView shichenName;
    TextView jieqiName;
    TextView yearName;
    TextView shichenDetail;
    TextView jieqiDetail;
    TextView yearDetail;
    private int lastId = -1;
    private boolean viewsReady = false;

    /**
     * Keeps the outgoing entry in previousInfo; passing the current object again makes both fields
     * refer to it.
     */
    private void setInfo(HealthGuide info) {
        this.previousInfo = this.info;
        this.info = info;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_head, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void setData(Object data) {
        // A non-HealthGuide argument throws ClassCastException; an entry set before the views
        // exist is kept and bound when initViews runs.
        setInfo((HealthGuide) data);
        bindData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    private void initViews() {
        // The lookup was already done, so return; if jieqiImg was missing, the later check returns
        // before its assignment counts, so a later call searches again.
        if (jieqiImg != null) return;

        shichenImg = getActivity().findViewById(R.id
                .shichen_img);
        jieqiImg = getActivity().findViewById(R.id.jieqi_img);
        yearImg = getActivity().findViewById(R.id.year_img);
        shichenName = getActivity().findViewById(R.id
                .shichen_name);
        jieqiName = getActivity().findViewById(R.id.jieqi_name);
        yearName = getActivity().findViewById(R.id.year_name);
        shichenDetail = getActivity().findViewById(R.id
                .shichen_detail);
        jieqiDetail = getActivity().findViewById(R.id
                .jieqi_detail);
        yearDetail = getActivity().findViewById(R.id.year_detail);
        // Without the icon view no click listeners are set and viewsReady stays false, so bindData
        // does nothing.
        if (jieqiImg == null) return;
        viewsReady = true;

        yearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.startActivity(new Intent(getActivity(), YearDetailActivity.class));
            }
        });

        shichenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.startActivity(new Intent(getActivity(), ShiChensActivity
                        .class));
            }
        });

        bindData();
    }

    private void bindData() {
        if (!viewsReady) return;

        // The fallback goes through setInfo while info is null, so previousInfo becomes null and
        // the icon loads without the flip.
        if (info == null) {
            setInfo(SwUtils.getCalendarEntries().get(SwUtils
                    .getCurrentIndex()));
        }

        // Once a second entry has been set, previousInfo stays non-null, so every later bind flips
        // the icon, even when the id is unchanged and the texts are skipped.
        if (previousInfo != null) {
            // Rotates the icon from 180 to 0 degrees over 600 ms; the image is swapped at 90
            // degrees, when the view is edge-on.
            ObjectAnimator animator = ObjectAnimator.ofFloat(jieqiImg,
                    "rotationY", 180f, 0f);
            animator.setInterpolator(new AccelerateDecelerateInterpolator
                    ());
            animator.setDuration(600);
            animator.addUpdateListener(new ValueAnimator
                    .AnimatorUpdateListener() {
                // Set on the first frame at or below 90, so the Glide load runs only once although
                // every later frame also passes that test.
                boolean flipped = false;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // swap the image once the flip passes the halfway point, unless the fragment
                    // has left its activity and has no context
                    if ((float) animation.getAnimatedValue() <= 90 &&
                            !flipped && getContext() != null) {
                        flipped = true;
                        Glide.with(getContext()).load(info.getIconResId
                                ()).placeholder(previousInfo.getIconResId()
                        ).dontAnimate().thumbnail(0.2f).into
                                (jieqiImg);
                    }
                }
            });
            animator.start();
        } else {
            // On the first load, the jq01_spring drawable is the placeholder until the entry's
            // icon arrives.
            Glide.with(this).load(info.getIconResId()).placeholder(R
                    .drawable.jq01_spring).dontAnimate().thumbnail(0.2f)
                    .into(jieqiImg);
        }

        // Texts are only rewritten for a new id; the two year texts are fixed strings, set again
        // for each new entry.
        if (lastId != info.getId()) {
            lastId = info.getId();
            yearName.setText("金作为");
            yearDetail.setText("丁酉年鸡年");
            if (previousInfo != null) {

            }
            shichenName.setText(info.getContent());
            jieqiName.setText(info.getTitle());
            shichenDetail.setText(info.getSummary());
            jieqiDetail.setText(info.getSubtitle());
        }
    }

}
