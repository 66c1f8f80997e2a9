/*
 * Runs the splash. initData starts the fade and, in the same call, loads every solar term string
 * array into SwUtils and shows the current term's icon and description. Navigation depends on the
 * animation listener, so MainActivity opens only after the fade on mainView has ended. SwUtils
 * acts as shared storage: ShiChensActivity reads the names and times set here through SwUtils
 * getters, so it depends on this screen having run first.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.ActivityComponentBuilder;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;

/**
 * Splash screen. It fades the layout in over one second, fills SwUtils with every solar term string
 * array, and opens MainActivity and closes itself when the fade ends.
 */
public class WelComeActivity extends BaseActivity<ArticlePresenter> implements ArticleContract.ArticleView {

    protected final String tag = this.getClass().getSimpleName();
    private AppComponent appComponent;

    @BindView(R.id.welcome)
    LinearLayout mainView;

    @BindView(R.id.tv_jq_desc)
    TextView mJieqiDesc;

    @BindView(R.id.iv_jq)
    ImageView iv_jq;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        ActivityComponentBuilder.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_wel_come;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        startFadeIn();
        loadJieqiInfo();
    }


    /**
     * Fades mainView from 10% to full opacity over 1000 ms with a decelerating curve. setAnimation
     * only attaches the animation, which starts when the view is next drawn, so the listener below
     * is in place before the end can fire.
     */
    private void startFadeIn() {
        Animation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        // false means the set does not share one interpolator, so fadeIn keeps its own
        // DecelerateInterpolator.
        AnimationSet ans = new AnimationSet(false);
        ans.addAnimation(fadeIn);
        mainView.setAnimation(ans);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(WelComeActivity.this, MainActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        WelComeActivity.this, R.anim.anim_show, R.anim.anim_dismiss);
                startActivity(intent, options.toBundle());
                killMyself();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    public void launchActivity(Intent intent) {

    }

    public void killMyself() {
        finish();
    }

    private void loadJieqiInfo() {
        // Must come first: the line below reads getSolarTermDescs, which is set only inside
        // loadResourceArrays.
        loadResourceArrays();
        SwUtils.setCalendarEntries(mPresenter.loadItems(0));
        // The icon and the description each call getCurrentIndex. jieqi_descs needs an entry at
        // whatever index it returns, or the array access throws.
        iv_jq.setImageResource(SwUtils.getIconResId(SwUtils.getCurrentIndex()));
        mJieqiDesc.setText(SwUtils.getSolarTermDescs()[SwUtils.getCurrentIndex()]);
    }

    /**
     * Copies each string array resource into SwUtils through its setter, one call per array, with
     * no length checks. ShiChensActivity depends on setSolarTermNames and setSolarTermTimes here
     * for its title and grid labels.
     */
    private void loadResourceArrays() {
        Resources resources = getResources();
        SwUtils.setSolarTermNames(resources.getStringArray(R.array.jieqis));
        SwUtils.setSolarTermDescs(resources.getStringArray(R.array.jieqi_descs));
        SwUtils.setShichenNames(resources.getStringArray(R.array.shichens));

        // ShiChensActivity reads these through getSolarTermTime and drops the first five
        // characters of each start.
        SwUtils.setSolarTermTimes(resources.getStringArray(R.array.jq_dates_2017));

        SwUtils.setIntroTags(resources.getStringArray(R.array.jq_f1));
        SwUtils.setIntros(resources.getStringArray(R.array.jq_f1_desc));
        SwUtils.setPrinciples(resources.getStringArray(R.array.jq_f2_name));
        SwUtils.setAdviceTexts(resources.getStringArray(R.array.jq_f2_desc));
        SwUtils.setRoutines(resources.getStringArray(R.array.jq_f3_name));
        SwUtils.setLifestyles(resources.getStringArray(R.array.jq_f3_1_name));
        SwUtils.setLifestyleTexts(resources.getStringArray(R.array.jq_f3_1_qiju));
        SwUtils.setSuitableFoods(resources.getStringArray(R.array.jq_f3_2_name));
        SwUtils.setSuitableFoodTexts(resources.getStringArray(R.array.jq_f3_2_yishi));
        SwUtils.setSuitableDrinks(resources.getStringArray(R.array.jq_f3_3_name));
        SwUtils.setSuitableDrinkTexts(resources.getStringArray(R.array.jq_f3_3_yiying));
        SwUtils.setNotes(resources.getStringArray(R.array.jq_f3_4_name));
        SwUtils.setGuidances(resources.getStringArray(R.array.jq_f3_4_desc));
        SwUtils.setMeridianCares(resources.getStringArray(R.array.jq_f4_name));
        SwUtils.setAcupoints(resources.getStringArray(R.array.jq_f4_xuwei));
        SwUtils.setTechniques(resources.getStringArray(R.array.jq_f4_1_shoufa));
        SwUtils.setEffects(resources.getStringArray(R.array.jq_f4_2_gongxiao));
        SwUtils.setSolarTermCares(resources.getStringArray(R.array.jq_f5_name));
        SwUtils.setSolarTermCareTexts(resources.getStringArray(R.array.jq_f5_desc));
    }
}
