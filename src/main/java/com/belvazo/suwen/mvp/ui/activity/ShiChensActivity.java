/*
 * Builds the solar-term screen once in initData from values held in SwUtils, then keeps it live
 * with two timers and handles sharing. initData reads the current term index and fills the name,
 * the description with its angle and the 24-entry grid, then arms the countdown and the clock. The
 * countdown ticks through CountDownTimer on the thread that created it, here the main thread,
 * while the clock runs on a java.util.Timer thread and posts each update back to the button.
 * Sharing runs from the toolbar click to shareClick, which posts ShareClickEvent, captures a
 * bitmap, saves it in an AsyncTask and opens the share dialog.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.ActivityComponentBuilder;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.event.ShareClickEvent;
import com.belvazo.suwen.event.ShareEvent;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;
import com.belvazo.suwen.mvp.ui.adapter.StringAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Screen for the current solar term. It shows the term's name and description, a two-column grid
 * of all 24 terms, a countdown to the next trigger time and a clock that updates every second. Both
 * timers are cancelled in killMyself.
 */
public class ShiChensActivity extends BaseActivity<ArticlePresenter> implements ArticleContract.ArticleView {
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.share_qr)
    ImageView mIvShareQR;

    @BindView(R.id.toolbar_share)
    RelativeLayout mToolbarShare;

    @BindView(R.id.shi_chens_layout)
    LinearLayout mShichensLayout;

    @BindView(R.id.jieqi_name)
    TextView mJieqiName;

    @BindView(R.id.day)
    TextView mDay;

    @BindView(R.id.hour)
    TextView mHour;

    @BindView(R.id.minute)
    TextView mMinute;

    @BindView(R.id.second)
    TextView mSecond;

    @BindView(R.id.btn_cur_time)
    Button mBtnCurTime;

    @BindView(R.id.rv_jieqi)
    RecyclerView mRvjieqi;

    @BindView(R.id.tv_jieqi_desc)
    TextView mTvJieqiDesc;

    private int jieqiIndex;

    private String jieqiName;

    /**
     * The same name goes to saveBitmapToFile and to showShareDialog, so both calls refer to one
     * file.
     */
    private final String shareFileName = "share_shichen.png";

    /**
     * Cleared on the background thread when a save starts and set on the UI thread when the save
     * returns.
     */
    private Boolean shareDone = false;

    private Timer refreshTimer;
    private CountDownTimer countDownTimer;

    /**
     * Indeterminate progress dialog built in initData. onShareSDKClick shows it and
     * showShareDialog receives it, so it must exist before any share click.
     */
    MaterialDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity from a component built on the app component plus an ActivityModule
        // for this screen.
        ActivityComponentBuilder.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shi_chens;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SwUtils.setStatusBarDark(getWindow(), true);
        loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.loading)
                .progress(true, 0)
                .build();
        // The index is read once. The name, the description and the adapter's highlight all use
        // this value, so they agree for the life of the screen even if the term changes while it
        // is open.
        jieqiIndex = SwUtils.getCurrentIndex();
        jieqiName = SwUtils.getSolarTermName(jieqiIndex);
        mJieqiName.setText(jieqiName);
        mTvJieqiDesc.setText(buildDescription());


        // Span count 2 gives two columns, so the 24 labels fill 12 rows.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(this, 2);
        UiUtils.configRecyclerView(mRvjieqi,gridLayoutManager);

        mRvjieqi.setAdapter(new StringAdapter(buildShichenList(), R.layout.recycle_jieqi, jieqiIndex));
        // Auto-measure, with nested scrolling turned off, lets the grid size itself to all its
        // rows inside the NestedScrollView and leaves scrolling to the outer view.
        // setFocusable(false) keeps the grid from taking focus.
        mRvjieqi.getLayoutManager().setAutoMeasureEnabled(true);
        mRvjieqi.setNestedScrollingEnabled(false);
        mRvjieqi.setFocusable(false);
        resetScroll();
        bindShareClick();
        // setupCountDown only creates the timer, so start has to follow it; killMyself cancels it.
        setupCountDown();
        countDownTimer.start();
        startClock();
    }

    private void resetScroll() {
        mScrollView.smoothScrollBy(0, 0);
    }


    private void bindShareClick() {
        RelativeLayout layout = findViewById(R.id.toolbar_share);
        // Renders the share image, saves it in the background and opens the share panel
        layout.setOnClickListener(ShiChensActivityClickListener.create(this));
    }

    /**
     * Runs on the UI thread from the listener set in bindShareClick. The bitmap is built from
     * mShichensLayout and mIvShareQR before the save task starts.
     */
    void shareClick(View view) {
        // When this activity is registered with EventBus, the event reaches onShareSDKClick below,
        // which shows loadingDialog.
        EventBus.getDefault().post(new ShareClickEvent());
        Log.i("showShare", "start creatBitMap...");
        Bitmap bitmap = SwUtils.captureShareImage(this, mShichensLayout, mIvShareQR, null);
        // The bitmap is saved in the background and showShareDialog is called right away without
        // waiting. The end of the save is announced only through the ShareEvent posted in
        // onPostExecute.
        new ShareImageTask().execute(bitmap);
        SwUtils.showShareDialog(this, getString(R.string.app_name), shareFileName, loadingDialog);
    }

    @Subscriber
    private void onShareSDKClick(ShareClickEvent event) {
        loadingDialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the toast.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * Cancels both timers so no tick or clock update runs after the screen ends. The null checks
     * cover a call made before setupCountDown or startClock has run.
     */
    public void killMyself() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Calling killMyself here stops the timers whenever the activity is destroyed, not only
        // when the view contract asks it to close.
        super.onDestroy();
        killMyself();
    }

    /**
     * Writes the captured bitmap to shareFileName at quality 100 off the UI thread, then announces
     * completion with ShareEvent END.
     */
    private class ShareImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Bitmap... params) {
            shareDone = false;
            return SwUtils.saveBitmapToFile(params[0], ShiChensActivity.this, shareFileName, 100);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread. shareDone is set and END is posted whatever value
            // saveBitmapToFile returned.
            shareDone = true;
            EventBus.getDefault().post(new ShareEvent(ShareEvent.IMG_TYPE.END));
        }
    }

    /**
     * Builds one label per index 0 to 23: the term name, then its start string without the first
     * five characters, then the second time string in parentheses. getSolarTermTime must return at
     * least two strings and a start of five or more characters, or the indexing or substring
     * throws.
     */
    private List<String> buildShichenList() {
        List<String> res = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String[] times = SwUtils.getSolarTermTime(i);
            String time = times[0].substring(5);
            res.add(String.format("%s%s(%s)", SwUtils.getSolarTermName(i), time, times[1]));
        }
        return res;
    }

    private String buildDescription() {
        // MessageFormat fills argument 0 of the string resource with the term name and argument 1
        // with the angle.
        return MessageFormat.format(getString(R.string.shichen_jq_desc), jieqiName, shichenAngle(jieqiIndex));
    }

    /**
     * Maps a term index to degrees in 15-degree steps, with index 3 at 0. The product (i - 3) * 15
     * is shifted into 0..359 by adding 360 and taking the remainder. For i = 0 this is (360 - 45)
     * % 360 = 315, for i = 3 it is 0, and for i = 23 it is (360 + 300) % 360 = 300. The division
     * is exact because 360 is a multiple of 24.
     */
    private int shichenAngle(int jieqiIndex) {
        return (360 + ((jieqiIndex - 3) * 360 / 24)) % 360;
    }

    /**
     * A delay of 0 shows the time at once and then every 1000 ms. ClockTask runs on the Timer's
     * own thread, not the UI thread.
     */
    private void startClock() {
        refreshTimer = new Timer();
        refreshTimer.schedule(new ClockTask(), 0, 1000);
    }

    /**
     * The duration is the gap between now and SwUtils.getNextTriggerTime, with a tick every
     * second. If that gap is zero or negative, CountDownTimer skips the ticks and calls onFinish
     * as soon as it starts.
     */
    private void setupCountDown() {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        long nextTrigger = SwUtils.getNextTriggerTime();
        long millisIntil = nextTrigger - now.getTime();
        countDownTimer = new CountDownTimer(millisIntil, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // mDay is null once the binding's unbind has run, so late ticks skip the update.
                if (mDay != null) {
                    // Integer division gives whole units, and each field keeps only the part below
                    // the next unit. For example, 90061000 ms gives 90061 s, 1501 min, 25 h and 1
                    // day, shown as 01, 01, 01, 01. Days are not wrapped, so 100 or more days
                    // prints three digits.
                    int seconds = (int) (millisUntilFinished / 1000);
                    int minutes = seconds / 60;
                    int hours = minutes / 60;
                    int days = hours / 24;
                    mDay.setText(String.format("%02d", days));
                    mHour.setText(String.format("%02d", hours % 24));
                    mMinute.setText(String.format("%02d", minutes % 60));
                    mSecond.setText(String.format("%02d", seconds % 60));
                }

            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
            }
        };
    }

    /**
     * Views can't be touched from the Timer thread, so the text is set in a Runnable posted to
     * mBtnCurTime. The view is checked again inside because unbind may null it between the post
     * and the run.
     */
    private class ClockTask extends TimerTask {
        @Override
        public void run() {
            if (mBtnCurTime != null) {
                mBtnCurTime.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBtnCurTime != null) {
                            mBtnCurTime.setText(SwUtils.formatNow("MM-dd HH:mm:ss"));
                        }
                    }
                });
            }
        }
    }
}
