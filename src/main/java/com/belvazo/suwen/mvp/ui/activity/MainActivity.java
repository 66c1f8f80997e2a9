/*
 * Runs the solar-term home page: a circle menu of terms, a blurred full-screen background, head
 * and body fragments for the chosen term, a navigation drawer with the user header, and a
 * countdown to the next term. initData builds these pieces once, in order. A term chosen by
 * rotating the menu, tapping an item or pressing the refresh image all goes through selectJieqi,
 * which updates currentIndex, swaps the background and re-attaches both fragments with the new
 * data. Sharing runs over EventBus: a click posts ShareClickEvent, onShareSDKClick captures the
 * page, ShareImageTask saves it off the main thread, and onSaved posts END and closes the loading
 * dialog.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.AppTitles;
import com.belvazo.suwen.app.util.CircleCropTransformation;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.ActivityComponentBuilder;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.event.LoginSuccessEvent;
import com.belvazo.suwen.event.LogoutSuccessEvent;
import com.belvazo.suwen.event.ShareClickEvent;
import com.belvazo.suwen.event.ShareEvent;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;
import com.belvazo.suwen.mvp.model.parse.UserProfile;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;
import com.belvazo.suwen.mvp.ui.widget.CircleLayout;
import com.belvazo.suwen.mvp.ui.widget.CustomNestedScrollView;
import com.belvazo.suwen.mvp.ui.widget.ToolbarTinter;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import jp.wasabeef.blurry.Blurry;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页，以节气为基础的主体页面
 */
public class MainActivity extends BaseActivity<ArticlePresenter> implements NavigationView.OnNavigationItemSelectedListener, ArticleContract.ArticleView {

    /**
     * Set in initToolbar; initDrawer reuses it, so initToolbar must run first.
     */
    private Toolbar toolbar;
    private ToolbarTinter toolbarTinter;
    private AppComponent appComponent;
    private TextView toolbarTitle;
    /**
     * Reloaded from SwUtils.getUser in initHeader, on avatar click and on login; it stays null
     * when no user is stored.
     */
    UserProfile userInfo;
    ImageView headerAvatar;
    TextView headerUsername;
    TextView headerSignature;
    Random random = new Random();
    /**
     * Time of the last accepted refresh-image click, for the two-second throttle in clickCurJeqi;
     * it starts at 0, so the first click always passes.
     */
    long lastJieqiClickTime;

    /**
     * Created in initCountdown, started at the end of initData and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;


    @BindView(R.id.scroll_view)
    CustomNestedScrollView mScrollView;


    /**
     * Loaded in initCircleMenu; every lookup by currentIndex or by a menu index assumes that index
     * lies inside this list.
     */
    private List<HealthGuide> jieqiList;
    /**
     * Starts as SwUtils.getCurrentIndex() in initData; afterwards only selectJieqi changes it.
     */
    private int currentIndex = 0;

    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;

    @BindView(R.id.tv_next_jq_name)
    TextView mTvNextJqName;

    @BindView(R.id.jieqi_view)
    RelativeLayout mJieqiView;

    @BindView(R.id.jieqi_head_all)
    RelativeLayout mjieqiHead;

    @BindView(R.id.background_img)
    ImageView mIvBkg;

    @BindView(R.id.circle_menu)
    CircleLayout mCircleMenu;

    @BindView(R.id.day1)
    TextView mDay;

    @BindView(R.id.hour1)
    TextView mHour;

    @BindView(R.id.minute1)
    TextView mMinute;

    @BindView(R.id.second1)
    TextView mSecond;

    /**
     * Each refreshFragment call replaces this with a fresh transaction, so the caller must commit
     * before the next refreshFragment call or the earlier detach and attach never run.
     */
    private FragmentTransaction fragmentTransaction;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;


    @BindView(R.id.share_qr)
    ImageView mIvShareQR;

    /**
     * Local copy of the share state, moving NOT_START, then STATING in onShareSDKClick, then END
     * in onSaved.
     */
    private ShareEvent shareEvent;
    MaterialDialog loadingDialog;
    private long lastBackPressTime;

    /**
     * App title from AppTitles; the scroll listener puts it back whenever the page is scrolled
     * above one screen height.
     */
    private String title;
    /**
     * The same file name goes to the share dialog and to saveBitmap.
     */
    private final String shareImageName = "share_main.png";

    private final String appName = "suwen";

    DrawerLayout drawerLayout;
    /**
     * Lets onStart skip the menu wobble on the first start and play it on every later one.
     */
    private boolean firstStart = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Kept for the image loader and application context used by the header avatar code.
        this.appComponent = appComponent;
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initToolbar sets the toolbar that initDrawer reuses, and initCircleMenu
        // loads jieqiList before loadBackground(-1) reads it. Any exception skips every later step,
        // including starting the countdown.
        try {
            //获取当前节气
            currentIndex = SwUtils.getCurrentIndex();
            // Built first because showLoading, hideLoading, the share flow and onSaved all use
            // this dialog.
            initLoadingDialog();
            initToolbar();
            //初始化侧滑栏
            initDrawer();
            //载入节气菜单
            initCircleMenu();
            //初始化侧滑菜单事件
            initNavigation();

            //初始化选择节气的详情
            loadBackground(-1);

            initShare();
            initHeader();
            refreshTitle();
            initCountdown();
            countDownTimer.start();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 刷新工具栏标题
     */
    private void refreshTitle() {
        title = AppTitles.getTitle();
        setTitle(title);
        toolbarTitle.setText(title);
    }

    private void initLoadingDialog() {
        loadingDialog = new MaterialDialog.Builder(this).content(R.string.loading).progress(true, 0).build();

    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbarTitle = findViewById(R.id.toolbar_title);

        //scrollViw标尺
        int threshold = UiUtils.dip2px(MainActivity.this, 360.0F);

        //toolbar渐变
        toolbarTinter = new ToolbarTinter(getBaseContext(), toolbar, "000000", new ToolbarTinter.TintCallback() {
            @Override
            public void onColorChanged(int color) {

                SwUtils.setStatusBarColor(MainActivity.this,color);

            }
        }, threshold);
        toolbarTinter.setMode(ToolbarTinter.MODE_DEFAULT);
        mScrollView.setOnCustomScroolChangeListener(new CustomNestedScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChanged(int scrollX, int scrollY, int clampedX, int clampedY) {
                if (toolbarTinter != null) {
                    toolbarTinter.onScroll(scrollY);

                }

                // Screen height in pixels is the scroll position where the title switches.
                int childHeight = UiUtils.getScreenHeight(MainActivity.this);
                // Below the screen height the title names the current term's new guide; above it
                // the title goes back to the app title from refreshTitle.
                if (scrollY >= childHeight) {
                    toolbarTitle.setText(getNewTitle());
                } else {
                    toolbarTitle.setText(title);
                }

            }
        });


    }

    /**
     * 获取当前节气的新标题
     */
    private String getNewTitle() {
        // Appends the new_title string to the current term's title; it is used for the scrolled
        // toolbar title and as the caption of the share image.
        return this.jieqiList.get(this.currentIndex).getTitle() + MainActivity.this.getString(R.string.new_title);
    }

    /**
     * 初始化侧滑栏
     */
    private void initDrawer() {
        setSupportActionBar(this.toolbar);
        drawerLayout = super.findViewById(R.id.activity_main);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer indicator is off; the custom toolbar_left view opens the drawer instead.
        toggle.setDrawerIndicatorEnabled(false);
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // The system title is hidden because toolbarTitle shows it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        // On KitKat and later the status bar is made translucent, and the drawer fits system
        // windows without clipping to padding so the content still lays out below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;

            drawerLayout.setFitsSystemWindows(true);
            drawerLayout.setClipToPadding(false);
        }
    }


    /**
     * 初始化二十四节气菜单
     */
    private void initCircleMenu() {
        this.jieqiList = SwUtils.getCalendarEntries();
        //设置菜单滚动时候不影响上层的scrollview事件
        mCircleMenu.setOnSwTouchEventListener(new CircleLayout.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {


                // On touch down the scroll view may not intercept, so a drag rotates the menu
                // instead of scrolling the page; touch up gives interception back.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mScrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }


            }
        });

        //旋转结束后选中节气
        mCircleMenu.setOnRotationFinishedListener(new CircleLayout.OnRotationFinishedListener() {
            @Override
            public void onRotationFinished(int index) {

                // Rotation ending and item clicks both route to selectJieqi with the menu index.
                selectJieqi(index);

            }
        });
        mCircleMenu.setOnItemSelectedListener(new CircleLayout.OnItemSelectedListener() {
        });
        mCircleMenu.setOnItemClickListener(new CircleLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                selectJieqi(index);
            }
        });

        //初始化方向
        mCircleMenu.alignToFirstChild();

        //填充下一个节气变量
        int index = SwUtils.getCurrentIndex() + 1;
        index %= 24;
        mTvNextJqName.setText(this.jieqiList.get(index).getTitle());
    }

    /**
     * 初始化侧滑栏事件
     */
    private void initNavigation() {

        mNavigationView.setNavigationItemSelectedListener(this);

        // A click on the navigation view itself opens LoginActivity.
        mNavigationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });


    }

    /**
     * 加载背景
     *
     * @param backgroundResId 背景图片资源ID，为 -1 时先调整头部尺寸并取当前节气的背景
     */
    private void loadBackground(int backgroundResId) {
        // -1 means first load: size the header to the full screen, then take the current term's
        // icon as the background resource.
        if (backgroundResId == -1) {
            //头部布局铺满屏幕


            WindowManager windowManager = getWindowManager();
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);

            ViewGroup.LayoutParams params = mjieqiHead.getLayoutParams();
            params.width = metric.widthPixels;
            // The header height is the display height, plus the navigation bar height when SwUtils
            // reports one, e.g. 1920 + 126 = 2046 pixels.
            int height = metric.heightPixels;

            if (SwUtils.hasNavigationBar(this)) {
                int bottomMargin = SwUtils.getNavigationBarHeight(this);
                height = height + bottomMargin;
            }
            params.height = height;
            // The drawable is decoded when the fade-out ends.
            backgroundResId = this.jieqiList.get(this.currentIndex).getIconResId();
        }

        // Fades the background from alpha 1.0 to 0.05 over 500 ms; the new image is set only when
        // this ends, so the swap happens while the view is nearly invisible.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.mIvBkg, "alpha", new float[]{1.0F, 0.05F});
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setDuration(500L);

        // 更改背景
        final int imageID = backgroundResId;
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Views are nulled on unbind, and the fade can still end after that.
                if (MainActivity.this.mIvBkg == null) return;
                Resources resources = MainActivity.this.getResources();
                // Decodes the drawable to a bitmap and hands it to Blurry with radius 25 and
                // sampling 11, which writes the blurred result into mIvBkg.
                Bitmap bitmap = BitmapFactory.decodeResource(resources, imageID);
                Blurry.with(MainActivity.this).radius(25).sampling(11).from(bitmap).into(MainActivity.this.mIvBkg);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // Fades back from 0.1 to 0.85, so the background ends partly transparent rather than fully
        // opaque.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.mIvBkg, "alpha", new float[]{0.1F, 0.85F});
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        // before() makes the fade-in start only after the fade-out and its image swap have
        // finished.
        animatorSet.play(fadeOut).before(fadeIn);
        animatorSet.start();
    }

    /**
     * 初始化分享状态和分享按钮
     */
    private void initShare() {
        //初始化时候注册状态
        this.shareEvent = new ShareEvent(ShareEvent.IMG_TYPE.NOT_START);
        // Subscribers receive a new event object with the NOT_START state; the field above holds
        // the same state locally.
        EventBus.getDefault().post(new ShareEvent(ShareEvent.IMG_TYPE.NOT_START));


        // The share button's handling is delegated to MainActivityClickListener.create with this
        // activity.
        this.findViewById(R.id.toolbar_share).setOnClickListener(MainActivityClickListener.create(this));
    }

    // The click event captures the page (onShareSDKClick), then the share panel opens.
    void shareClick(View v) {
        // The click event is posted before the dialog opens, so onShareSDKClick can start
        // capturing and saving the share image.
        EventBus.getDefault().post(new ShareClickEvent());
        shareOtherClick(v);
    }

    void shareOtherClick(View v) {
        try {
            // Any failure while opening the dialog is only printed and logged; the user sees
            // nothing.
            SwUtils.showShareDialog(MainActivity.this, getString(R.string.app_name), shareImageName, loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * 这里用于获取圆规菜单的半径
     */
    public int getCircleRadius() {
        int screenWidth = UiUtils.getScreenWidth(this);
        int gap = UiUtils.getDimens(this, R.dimen.circle_gap);
        // Half of the width left after a gap on each side, e.g. width 1080 and gap 60 give (1080 -
        // 120) / 2 = 480.
        return (screenWidth - gap * 2) / 2;
    }

    private void initHeader() {
        // A null tint list keeps each menu icon in its own colours.
        mNavigationView.setItemIconTintList(null);
        View headerView = this.mNavigationView.getHeaderView(0);
        this.headerAvatar = ButterKnife.findById(headerView, R.id.imgAvatar);
        this.headerUsername = ButterKnife.findById(headerView, R.id.username);
        this.headerSignature = ButterKnife.findById(headerView, R.id.signature);
        this.headerAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when no user is logged in does an avatar click open LoginActivity.
                if (SwUtils.isLoggedIn(MainActivity.this)) {
                    userInfo = SwUtils.getUser(MainActivity.this);
                    if (userInfo != null) {
                    }
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });
        // The header is filled only when a stored user exists; otherwise the layout's own avatar
        // and texts stay.
        this.userInfo = SwUtils.getUser(this);


        if (this.userInfo != null) {
            String iconUrl = this.userInfo.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                if (iconUrl.contains("diycode")) {
                    iconUrl = iconUrl.replace("large_avatar", "avatar");
                }

                // Loads the avatar URL through the app's image loader with a circle crop into the
                // drawer header.
                this.appComponent.imageLoader().loadImage(this.appComponent.application(), GlideImageConfig.builder().transformation(
                        new CircleCropTransformation(this.appComponent.application())).url(iconUrl).imageView(this.headerAvatar).build());
            }

            this.headerUsername.setText(this.userInfo.getNickname());
            // The signature is written only when non-empty, so an empty one keeps the layout's
            // default text.
            if (!TextUtils.isEmpty(this.userInfo.getSignature())) {
                this.headerSignature.setText(this.userInfo.getSignature());
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 刷新fragment
     *
     * @param guide     节气数据
     * @param viewResId 要刷新的layoutID
     */
    private void refreshFragment(HealthGuide guide, int viewResId) {
        // Detaching and then re-attaching makes the fragment rebuild its view with the data just
        // set; the transaction is left uncommitted for the caller, and the container must already
        // hold a BaseFragment.
        this.fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //先移除再重新加载
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(viewResId);
        this.fragmentTransaction.detach(fragment);
        fragment.setData(guide);
        this.fragmentTransaction.attach(fragment);
    }

    /**
     * 选择节气，更改内容
     *
     * @param index
     */
    private void selectJieqi(int index) {


        // Reselecting the same non-zero term refreshes only the head, e.g. currentIndex 5 and
        // index 5; index 0 always takes the full path with background and body.
        if (this.currentIndex == index && this.currentIndex != 0) {
            //如果是同一个对象，直接更新head
            this.refreshFragment(this.jieqiList.get(index), R.id.main_head);
            // commitAllowingStateLoss also commits after the activity state was saved, at the cost
            // of the change being dropped if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();


        } else {

            this.currentIndex = index;
            HealthGuide guide = this.jieqiList.get(index);
            //刷新背景
            this.loadBackground(guide.getIconResId());
            //更新head
            this.refreshFragment(guide, R.id.main_head);
            // The head must be committed here because the next refreshFragment call replaces
            // fragmentTransaction.
            fragmentTransaction.commitAllowingStateLoss();
            //更新body
            this.refreshFragment(guide, R.id.main_body);


            fragmentTransaction.commitAllowingStateLoss();

        }
    }

    @Override
    public void showLoading() {

        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any text is shown.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    public void killMyself() {
        MainActivity.this.finish();
    }


    /**
     * 通知用户头像等修改
     *
     * @param event
     */
    @Subscriber
    private void onLoginSuccess(LoginSuccessEvent event) {
        // Unlike initHeader, this uses the icon URL unchanged and sets the signature even when it
        // is empty.
        this.userInfo = SwUtils.getUser(this);
        if (this.userInfo != null) {
            String iconUrl = this.userInfo.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                this.appComponent.imageLoader().loadImage(this.appComponent.application(), GlideImageConfig.builder().transformation(
                        new CircleCropTransformation(this.appComponent.application())).url(iconUrl).imageView(this.headerAvatar).build());
            }

            this.headerUsername.setText(this.userInfo.getNickname());
            this.headerSignature.setText(this.userInfo.getSignature());
        }
    }

    @Subscriber
    private void onLogoutSuccess(LogoutSuccessEvent event) {
        // Puts back the not-logged-in avatar, circle cropped, and the default name and signature
        // texts.
        Glide.with(this.appComponent.application()).load(Integer.valueOf(R.mipmap.ic_notlogin)).transform(
                new BitmapTransformation[]{new CircleCropTransformation(this.appComponent.application())}).into(this.headerAvatar);
        this.headerUsername.setText(R.string.login);
        this.headerSignature.setText(R.string.signatureTx);
        // Makes the system call onCreateOptionsMenu again.
        this.invalidateOptionsMenu();
    }


    @Subscriber
    private void onShareSDKClick(ShareClickEvent event) {
        Log.i("onShareSDKClick", "start creatBitMap...");
        loadingDialog.show();
        // Captures the term view with the QR image and the current new-title caption; saving then
        // runs on ShareImageTask so the main thread is not blocked writing the file.
        Bitmap shareBitmap = SwUtils.captureShareImage(this, this.mJieqiView, this.mIvShareQR, getNewTitle());
        this.shareEvent.setType(ShareEvent.IMG_TYPE.STATING);
        EventBus.getDefault().post(new ShareEvent(ShareEvent.IMG_TYPE.STATING));
        (new ShareImageTask()).execute(new Bitmap[]{shareBitmap});
    }

    @OnClick(R.id.iv_refresh)
    void clickCurJeqi() {


        long currentTimeMillis = System.currentTimeMillis();
        //间隔两秒才点击
        if (currentTimeMillis - this.lastJieqiClickTime > 2000) {
            this.selectJieqi(SwUtils.getCurrentIndex());
            //拨动指针
            mCircleMenu.setSelection(this.currentIndex);

            this.lastJieqiClickTime = currentTimeMillis;
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding items, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The wobble plays on every start after the first, such as returning from another
        // activity.
        if (!firstStart) {
            mCircleMenu.animateWobble();
        } else {
            firstStart = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();


    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer does not keep running after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /*
    点击事件
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // 选项菜单项目的句柄在这里点击
        int id = item.getItemId();

        if (id == R.id.nav_health) {
            // The health item starts MainActivity again; the other unlisted items only show the
            // in-development dialog.
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == R.id.nav_info) {
            SwUtils.showAlertDialog(MainActivity.this, getString(R.string.in_development));

        } else if (id == R.id.nav_bmi) {
            SwUtils.showAlertDialog(MainActivity.this, getString(R.string.in_development));
        } else if (id == R.id.nav_collcetion) {
            SwUtils.showAlertDialog(MainActivity.this, getString(R.string.in_development));
        } else if (id == R.id.nav_set) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.nav_reback) {
            SwUtils.showAlertDialog(MainActivity.this, getString(R.string.in_development));
        } else if (id == R.id.nav_share) {
            SwUtils.showAlertDialog(MainActivity.this, getString(R.string.in_development));
        }

        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    //监听返回按钮


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back key event is handled here; auto-repeat events from a held
                // key go to the default handling.
                if (event.getRepeatCount() == 0) {
                    handleBackPress();
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    /**
     * 处理按返回键操作,退出程序
     */
    private void handleBackPress() {

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000) {// 两秒内再按返回键才退出程序
            // The first press only shows the exit hint and records the time; a second press within
            // two seconds closes an open drawer and exits through ExitActivity.
            Toast.makeText(this, getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();

            lastBackPressTime = currentTime;
        } else {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }


            ExitActivity.exitApplication(this);


        }
    }

    /**
     * 后台保存分享图片
     */
    private class ShareImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        /**
         * Runs on a worker thread; onPostExecute then reports back on the main thread.
         */
        protected Boolean doInBackground(Bitmap... params) {
            return MainActivity.this.saveBitmap(params);
        }

        protected void onPostExecute(Boolean saved) {
            MainActivity.this.onSaved(saved);
        }
    }

    /**
     * 保存位图
     *
     * @param bitmaps
     * @return
     */
    protected Boolean saveBitmap(Bitmap... bitmaps) {
        // Only the first bitmap is saved, under shareImageName.
        return SwUtils.saveBitmapToFile(bitmaps[0], this, shareImageName, 100);
    }

    protected void onSaved(Boolean saved) {

        // END is posted and the dialog closed whether or not saving succeeded; the saved flag is
        // not read.
        this.shareEvent.setType(ShareEvent.IMG_TYPE.END);
        EventBus.getDefault().post(new ShareEvent(ShareEvent.IMG_TYPE.END));
        loadingDialog.cancel();
    }


    private void initCountdown() {
        Calendar calendar = Calendar.getInstance();
        // Milliseconds from now until the next trigger time from SwUtils.
        long remaining = SwUtils.getNextTriggerTime();
        remaining -= calendar.getTime().getTime();
        this.countDownTimer = new CountDownTimer(remaining, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Skips updates once the views have been unbound and set to null, since the timer
                // can still tick.
                if (MainActivity.this.mDay != null) {
                    // Splits the remaining time into units, e.g. 90061000 ms gives 90061 s, 1501
                    // min, 25 h, 1 day, then 1 h, 1 min and 1 s after the remainders, shown as 01
                    // 01 01 01.
                    int seconds = (int) (millisUntilFinished / 1000L);
                    int minutes = seconds / 60;
                    int hours = minutes / 60;
                    int days = hours / 24;
                    hours %= 24;
                    minutes %= 60;
                    seconds %= 60;
                    MainActivity.this.mDay.setText(String.format("%02d", Integer.valueOf(days)));
                    MainActivity.this.mHour.setText(String.format("%02d", Integer.valueOf(hours)));
                    MainActivity.this.mMinute.setText(String.format("%02d", Integer.valueOf(minutes)));
                    MainActivity.this.mSecond.setText(String.format("%02d", Integer.valueOf(seconds)));
                }

            }

            public void onFinish() {

                MainActivity.this.countDownTimer.cancel();
            }
        };
    }

}
