/*
 * Shows one HealthGuide entry in five sections of titles, image groups, texts and lists, with a
 * dot and a ring placed over the entry's first acupoint. initData runs initViews, which looks up
 * the views from the host activity and then calls bindData. setData stores a new entry and also
 * calls bindData. bindData does nothing until viewsReady is set, so an entry given before the
 * views exist is kept in info and shown once initViews runs. With no entry given, the current
 * calendar entry from SwUtils is used, and the views are only refilled when the entry id differs
 * from lastId.
 */
package com.belvazo.suwen.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.di.component.ActivityComponentBuilder;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.parse.Attribute;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;
import com.belvazo.suwen.mvp.ui.adapter.StringAdapter;
import com.belvazo.suwen.mvp.ui.widget.SwImgGroup;
import com.belvazo.suwen.mvp.ui.widget.SwJqTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BodyFragment extends BaseFragment<ArticlePresenter> implements ArticleContract
        .ArticleView {
    /**
     * Holds the entry to show; if it is still null when bindData runs, it is set to the current
     * calendar entry.
     */
    public HealthGuide info = null;
    private SwJqTitle f1Title;
    private SwImgGroup f1Imgs;
    private TextView f1Desc;
    private SwJqTitle f2Title;
    private SwImgGroup f2Imgs;
    private TextView f2Desc;
    private SwJqTitle f3Title;
    private LinearLayout f31Layout;
    private TextView f31Name;
    private SwImgGroup f31Imgs;
    private TextView f31Desc;
    private LinearLayout f32Layout;
    private TextView f32Name;
    private SwImgGroup f32Imgs;
    private TextView f32Desc;
    private LinearLayout f33Layout;
    private TextView f33Name;
    private SwImgGroup f33Imgs;
    private TextView f33Desc;
    private LinearLayout f34Layout;
    private TextView f34Name;
    private SwImgGroup f34Imgs;
    private TextView f34Desc;
    private SwJqTitle f4Title;
    private SwImgGroup f4Imgs;
    private ImageView f4DotsImgs;
    private ImageView f4DotsAnim;
    private TextView f4Point;
    private RecyclerView shoufaList;
    private RecyclerView gongxiaoList;
    private SwJqTitle f5Title;
    private SwImgGroup f5Imgs;
    private TextView f5Desc;
    /**
     * Set by initViews only once the first title has been found; while it is false, bindData
     * returns at once.
     */
    private boolean viewsReady = false;
    /**
     * Id of the entry last bound; starting at -1 makes the first bind fill the views, unless an
     * entry's id is itself -1.
     */
    private int lastId = -1;
    private Animation rotateAnim;
    private Animation pendingAnim;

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
        return inflater.inflate(R.layout.fragment_body, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void setData(Object data) {
        // A non-HealthGuide argument throws ClassCastException here; null is allowed and makes
        // bindData fall back to the current calendar entry.
        this.info = (HealthGuide) data;
        bindData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's teardown, so any running rotation is cancelled when the
        // fragment is destroyed.
        releaseAnimation();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    /**
     * Cancels rotateAnim and drops pendingAnim; while rotateAnim is null nothing changes, not even
     * pendingAnim.
     */
    public void releaseAnimation() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
            pendingAnim = null;
        }
    }

    private void initViews() {
        // The views were already looked up, so return without querying or binding again; if
        // f1Title was not found, a later call repeats the whole lookup.
        if (f1Title != null) return;

        // Views are taken from the host activity's hierarchy, not from the view inflated in
        // initView, so the fragment must be attached and each id not found in the activity leaves
        // its field null.
        f1Title = getActivity().findViewById(R.id.jq_f1_title);
        f1Imgs = getActivity().findViewById(R.id.jq_f1_imgs);
        f1Desc = getActivity().findViewById(R.id.jq_f1_desc);

        f2Title = getActivity().findViewById(R.id.jq_f2_title);
        f2Imgs = getActivity().findViewById(R.id.jq_f2_imgs);
        f2Desc = getActivity().findViewById(R.id.jq_f2_desc);

        f3Title = getActivity().findViewById(R.id.jq_f3_title);
        f31Layout = getActivity().findViewById(R.id
                .jq_f3_1_layout);
        f31Name = getActivity().findViewById(R.id.jq_f3_1_name);
        f31Imgs = getActivity().findViewById(R.id.jq_f3_1_imgs);
        f31Desc = getActivity().findViewById(R.id.jq_f3_1_desc);
        f32Layout = getActivity().findViewById(R.id
                .jq_f3_2_layout);
        f32Name = getActivity().findViewById(R.id.jq_f3_2_name);
        f32Imgs = getActivity().findViewById(R.id.jq_f3_2_imgs);
        f32Desc = getActivity().findViewById(R.id.jq_f3_2_desc);
        f33Layout = getActivity().findViewById(R.id
                .jq_f3_3_layout);
        f33Name = getActivity().findViewById(R.id.jq_f3_3_name);
        f33Imgs = getActivity().findViewById(R.id.jq_f3_3_imgs);
        f33Desc = getActivity().findViewById(R.id.jq_f3_3_desc);
        f34Layout = getActivity().findViewById(R.id
                .jq_f3_4_layout);
        f34Name = getActivity().findViewById(R.id.jq_f3_4_name);
        f34Imgs = getActivity().findViewById(R.id.jq_f3_4_imgs);
        f34Desc = getActivity().findViewById(R.id.jq_f3_4_desc);

        f4Title = getActivity().findViewById(R.id.jq_f4_title);
        f4Imgs = getActivity().findViewById(R.id.jq_f4_imgs);
        f4DotsImgs = getActivity().findViewById(R.id
                .jq_f4_dots_imgs);
        f4DotsAnim = getActivity().findViewById(R.id
                .jq_f4_dots_anim);
        f4Point = getActivity().findViewById(R.id.jq_f4_xuewei);
        shoufaList = getActivity().findViewById(R.id
                .rv_shoufa);
        // A one-column GridLayoutManager lays the items out as a single vertical column.
        UiUtils.configRecyclerView(shoufaList, new
                GridLayoutManager(getContext(), 1));
        gongxiaoList = getActivity().findViewById(R.id
                .rv_gongxiao);
        UiUtils.configRecyclerView
                (gongxiaoList, new GridLayoutManager(getContext(), 1));
        onViewsInit();

        f5Title = getActivity().findViewById(R.id.jq_f5_title);
        f5Imgs = getActivity().findViewById(R.id.jq_f5_imgs);
        f5Desc = getActivity().findViewById(R.id.jq_f5_desc);

        // viewsReady depends on f1Title alone; when the activity's layout lacks that view it stays
        // false and bindData does nothing.
        if (f1Title != null) viewsReady = true;
        // Binds whatever entry setData stored before the views existed, or else the fallback
        // entry.
        bindData();
    }

    private void onViewsInit() {

    }

    /**
     * Pairs each resource id with the name at the same index. If names is shorter than ids, all
     * names are dropped: ids {a,b,c} with names {x,y} give three items with empty names. With
     * names {x,y,z,w} the items are a-x, b-y and c-z, and the extra name is ignored. ids must not
     * be null, since its length is read first.
     */
    private List<Attribute> buildItems(int[] ids, String[] names) {
        List<Attribute> items = new ArrayList<>();
        //如果名字长度不匹配,放弃
        if (names != null && ids.length > names.length) names = null;
        for (int i = 0; i < ids.length; i++) {
            String name = (names == null) ? "" : names[i];
            items.add(new Attribute(ids[i], name));
        }
        return items;
    }

    private void bindData() {
        if (!viewsReady) return;

        // The fallback is the calendar entry at SwUtils' current index, so the list must hold that
        // index.
        if (info == null) info = SwUtils.getCalendarEntries().get(SwUtils
                .getCurrentIndex());
        // Views are only refilled when the id changes; passing another object with the same id
        // leaves the screen as it is.
        if (lastId != info.getId()) {
            lastId = info.getId();

            String title = getContext().getString(R.string.jq_f1_what) + info
                    .getTitle();
            f1Title.setName(title);
            // Banner images are labelled with the entry's tags through buildItems; the other
            // groups built through buildItems pass null names and get empty labels.
            SwImgGroup.ImageGroupAdapter ag = new SwImgGroup
                    .ImageGroupAdapter(buildItems(info
                    .getBannerResIds(), info.getTags()), this);
            f1Imgs.setAdapter(ag);
            f1Desc.setText(info.getIntro());

            f2Title.setName(info.getPrinciple());
            ag = new SwImgGroup.ImageGroupAdapter(buildItems(info
                    .getMainImageResIds(), null), this);
            f2Imgs.setAdapter(ag);
            f2Desc.setText(info.getAdvice());

            f3Title.setName(info.getRoutine());
            // Each of the four sub-blocks is hidden when its heading text is null or empty, and
            // otherwise shown and filled. The visibility is set on every new entry, so a block
            // hidden for one entry reappears for the next.
            if (StringUtils.isEmpty(info.getLifestyle())) {
                f31Layout.setVisibility(View.GONE);
            } else {
                f31Layout.setVisibility(View.VISIBLE);
                f31Name.setText(info.getLifestyle());
                ag = new SwImgGroup.ImageGroupAdapter(buildItems(info
                        .getLifestyleResIds(), null), this);
                f31Imgs.setAdapter(ag);
                f31Desc.setText(info.getLifestyleText());
            }
            if (StringUtils.isEmpty(info.getSuitableFood())) {
                f32Layout.setVisibility(View.GONE);
            } else {
                f32Layout.setVisibility(View.VISIBLE);
                f32Name.setText(info.getSuitableFood());
                ag = new SwImgGroup.ImageGroupAdapter(buildItems(info
                        .getSuitableFoodResIds(), null), this);
                f32Imgs.setAdapter(ag);
                f32Desc.setText(info.getSuitableFoodText());
            }
            if (StringUtils.isEmpty(info.getSuitableDrink())) {
                f33Layout.setVisibility(View.GONE);
            } else {
                f33Layout.setVisibility(View.VISIBLE);
                f33Name.setText(info.getSuitableDrink());
                ag = new SwImgGroup.ImageGroupAdapter(buildItems(info
                        .getSuitableDrinkResIds(), null), this);
                f33Imgs.setAdapter(ag);
                f33Desc.setText(info.getSuitableDrinkText());
            }
            if (StringUtils.isEmpty(info.getNote())) {
                f34Layout.setVisibility(View.GONE);
            } else {
                f34Layout.setVisibility(View.VISIBLE);
                f34Name.setText(info.getNote());
                ag = new SwImgGroup.ImageGroupAdapter(buildItems(info
                        .getNoteResIds(), null), this);
                f34Imgs.setAdapter(ag);
                f34Desc.setText(info.getGuidance());
            }

            f4Title.setName(info.getMeridianCare());
            // Needs at least one acupoint: an empty getAcupoints() array throws
            // ArrayIndexOutOfBoundsException inside positionAcupoint and on the next line.
            positionAcupoint();
            Attribute acupoint = info.getAcupoints()[0];
            // The acupoint Attributes go to the adapter as they are, through a list view of the
            // array, rather than through buildItems.
            ag = new SwImgGroup.ImageGroupAdapter(Arrays.asList(info
                    .getAcupoints()), this);
            f4Imgs.setAdapter(ag);
            f4Point.setText(acupoint.getDescription());

            shoufaList.setAdapter(new StringAdapter(Arrays.asList(info
                    .getTechniques()), R.layout.recycle_list, -1));
            gongxiaoList.setAdapter(new StringAdapter(Arrays.asList(info
                    .getEffects()), R.layout.recycle_list,
                    -1));

            f5Title.setName(info.getSolarTermCare());
            ag = new SwImgGroup.ImageGroupAdapter(
                    buildItems(info.getSolarTermCareResIds(), null), this);
            f5Imgs.setAdapter(ag);
            f5Desc.setText(info.getSolarTermCareText());
        }
    }

    // Centers the dot and its animation ring on the first acupoint of the image
    private void positionAcupoint() {
        // The acupoint's x and y are multiplied by mainWeight times the screen width and then
        // added to the image group's left and top. Those are in its parent's coordinates and read
        // 0 before layout, and the int cast truncates. For example, a scale of 1080, an x of 0.5
        // and a left of 20 give point_x 560.
        Attribute acupoint = info.getAcupoints()[0];
        double scale = SwUtils.getMainWeight(getActivity()) * UiUtils.getScreenWidth
                (getActivity());
        int point_x = (int) (f4Imgs.getLeft() + acupoint.getX() *
                scale);
        int point_y = (int) (f4Imgs.getTop() + acupoint.getY() *
                scale);
        // Each margin is the center point minus half the view's diameter, so both views share the
        // same center; for example, a 40px circle_diameter puts the dot's left margin at point_x -
        // 20.
        int radius = (int) (getResources().getDimension(R.dimen
                .circle_diameter)) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout
                .LayoutParams) f4DotsImgs.getLayoutParams();
        layoutParams.leftMargin = point_x - radius;
        layoutParams.topMargin = point_y - radius;
        radius = (int) (getResources().getDimension(R.dimen.circle_anim))
                / 2;
        layoutParams = (RelativeLayout.LayoutParams) f4DotsAnim
                .getLayoutParams();
        layoutParams.leftMargin = point_x - radius;
        layoutParams.topMargin = point_y - radius;
        // The animation ring is drawn at 60 percent opacity.
        f4DotsAnim.setAlpha(0.6f);
    }
}
