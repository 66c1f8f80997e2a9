/*
 * Hosts a tabbed news screen whose tabs are built only after category data arrives over the event
 * bus. initData asks the presenter to load the home content, and SwNewsEvent posts are handled by
 * OnNewsData, which stores each list in the field matching the event type. A tag event triggers
 * setupTabs, which builds one NewsFragment per category, wires them into a ViewPager through
 * TabPagerAdapter, and hands that pager plus alternating header images and colours to the
 * CoordinatorTabLayout. Carousel and article lists are only kept in fields here.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belvazo.suwen.R;
import com.belvazo.suwen.di.component.NewsComponent;
import com.belvazo.suwen.di.module.NewsModule;
import com.belvazo.suwen.event.SwNewsEvent;
import com.belvazo.suwen.mvp.contract.HomeContract;
import com.belvazo.suwen.mvp.model.parse.Article;
import com.belvazo.suwen.mvp.model.parse.ArticlePair;
import com.belvazo.suwen.mvp.model.parse.Category;
import com.belvazo.suwen.mvp.presenter.HomePresenter;
import com.belvazo.suwen.mvp.ui.adapter.TabPagerAdapter;
import com.belvazo.suwen.mvp.ui.fragment.NewsFragment;
import com.belvazo.suwen.mvp.ui.widget.CoordinatorTabLayout;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class NewsActivity extends BaseActivity<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeContract.HomeView {
    private int[] bgResIds;
    private int[] tabColorIds;
    private ArrayList<Fragment> fragments;
    private ViewPager viewPager;
    private ArrayList<Category> tags;
    private ArrayList<ArticlePair> carouselItems;
    private ArrayList<Article> articleItems;
    private CoordinatorTabLayout tabLayout;
    /**
     * With a limit of 5, up to five pages on each side of the current one stay attached, so
     * fragments of nearby tabs are not torn down while swiping.
     */
    private final int offscreenPageLimit = 5;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the NewsComponent with this activity as the view given to NewsModule and injects
        // this activity; mPresenter must be set this way before initData calls it.
        NewsComponent.builder()
                .appComponent(appComponent)
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain the vp pager and coordinatortablayout views, since setupTabs
        // looks both up by id.
        return R.layout.activity_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Nothing is shown yet; tabs appear only when a TAG_EVENT is later received.
        mPresenter.loadHome();
    }


    /**
     * Fragments are created in the same order as tags, so position i of the adapter pairs
     * fragments.get(i) with tags.get(i); an empty tag list gives a pager with no pages, and a null
     * one throws here.
     */
    private void createFragments() {
        fragments = new ArrayList<>();
        for (Category tag : tags) {
            fragments.add(NewsFragment.newInstance(tag));
        }
    }

    /**
     * Each call creates a new adapter, so a second TAG_EVENT replaces every page with freshly
     * created fragments.
     */
    private void setupViewPager() {
        viewPager = findViewById(R.id.vp);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tags);
        viewPager.setAdapter(adapter);
    }

    public void setAdapter(DefaultAdapter adapter) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any toast is shown.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    public void startLoadMore() {

    }

    public void endLoadMore() {

    }

    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Picks the target field from the event type; a type not listed in the switch is ignored
     * because there is no default branch.
     */
    @Subscriber
    public void OnNewsData(SwNewsEvent event) {
        switch (event.getType()) {
            case CAROUSEL_ENVET:
                carouselItems = event.getList();
                break;
            case TAG_EVENT:
                tags = event.getList();
                // Called after tags is assigned because setupTabs reads it to size the fragments
                // and tab arrays.
                setupTabs();
                break;
            case ARTICEL:
                articleItems = event.getList();
                break;
        }
    }

    /**
     * Both arrays are sized from tags.size(), so every tab index has exactly one header image and
     * one colour.
     */
    private void setupTabs() {
        createFragments();
        setupViewPager();
        bgResIds = new int[tags.size()];
        tabColorIds = new int[tags.size()];

        // even and odd tabs alternate header image and colour
        for (int i = 0; i < tags.size(); i++) {
            // For three tags, indices 0 and 2 get bg_android with holo_blue_light and index 1 gets
            // bg_ios with holo_orange_light.
            if (i % 2 == 0) {
                bgResIds[i] = R.mipmap.bg_android;
                tabColorIds[i] = android.R.color.holo_blue_light;
            } else {
                bgResIds[i] = R.mipmap.bg_ios;
                tabColorIds[i] = android.R.color.holo_orange_light;
            }
        }
        tabLayout = findViewById(R.id.coordinatortablayout);
        // The pager passed last is the one built by setupViewPager at the start of this method, so
        // that call must come first.
        tabLayout.setStatusBarTranslucent(this)
                .setTitle(getString(R.string.menu_info_name))
                .setDisplayHomeAsUp(true)
                .setTabResources(bgResIds, tabColorIds)
                .setViewPager(viewPager);
    }
}
