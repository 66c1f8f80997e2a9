/*
 * Shows a year detail page and lets the user share it as an image. initData darkens the status
 * bar, builds a loading dialog and wires the toolbar share button. A click posts a
 * ShareClickEvent, which the @Subscriber method answers by showing the dialog. It then captures
 * the layout into a bitmap, saves it on a background thread in ShareTask and opens the share
 * dialog under the same file name. When the save ends, ShareTask sets shareDone and posts an END
 * ShareEvent.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.di.component.ActivityComponentBuilder;
import com.belvazo.suwen.di.module.ActivityModule;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.event.ShareClickEvent;
import com.belvazo.suwen.event.ShareEvent;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.presenter.ArticlePresenter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class YearDetailActivity extends BaseActivity<ArticlePresenter> implements  ArticleContract.ArticleView
{


    /**
     * One name is used both for saving the bitmap and for the share dialog, which keeps the two in
     * step.
     */
    private final String shareFileName = "share_year.png";
    /**
     * Set to false when the background save starts and to true in onPostExecute, so it reads true
     * only after a save has finished.
     */
    private Boolean shareDone = false;


    @BindView(R.id.share_qr)
    ImageView mIvShareQR;
    @BindView(R.id.toolbar_share)
    RelativeLayout mToolbarShare;
    @BindView(R.id.year_detail_layout)
    LinearLayout mYearDetaillayout;

    /**
     * Built in initData; onShareSDKClick calls show on it without a null check, so no
     * ShareClickEvent may reach this activity before initData has run.
     */
    MaterialDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and an ActivityModule for this
        // activity, then injects this instance, which is how the ArticlePresenter gets set.
        ActivityComponentBuilder.
                builder().
                appComponent(appComponent).
                activityModule(new ActivityModule(this)).
                build().
                inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout must contain share_qr, toolbar_share and year_detail_layout, because the
        // view binding requires all three ids.
        return R.layout.activity_year_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SwUtils.setStatusBarDark(getWindow(),true);

        // This dialog is shown when a ShareClickEvent arrives.
        loadingDialog = new MaterialDialog.Builder(this).content(R.string.loading).progress(true, 0).build();
        setupShareClick();
    }




    private void setupShareClick(){
        // Looks up the same toolbar_share view that is also bound to mToolbarShare.
        RelativeLayout buttonShare = this.findViewById(R.id.toolbar_share);
        buttonShare.setOnClickListener(YearDetailActivityClickListener.create(this));
    }

    // Captures the page as an image, saves it in the background and opens the share dialog
    void shareClick(View view) {
        // Posted before the capture starts, so the loading dialog can appear before the slow
        // capture and save.
        EventBus.getDefault().post(new ShareClickEvent());
        Log.i("showShare", "start creatBitMap...");
        Bitmap bt = SwUtils.captureShareImage(this, mYearDetaillayout, mIvShareQR, null);
        // execute returns at once, so showShareDialog runs while the image may still be saving;
        // the END ShareEvent marks when the save is finished.
        new ShareTask().execute(bt);
        SwUtils.showShareDialog(this, getString( R.string.app_name), shareFileName, loadingDialog);
    }

    @Subscriber
    private void onShareSDKClick(ShareClickEvent event){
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
        // A null message throws NullPointerException here, before any toast is shown.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws NullPointerException here, before any start is attempted.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }


    /**
     * A non-static inner class, so each task keeps a reference to the activity until it finishes.
     */
    private class ShareTask extends AsyncTask<Bitmap, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Bitmap...params) {
            // Runs on a worker thread, which keeps the file write off the UI thread.
            return saveShareImage(params);
        }

        @Override
        protected void onPostExecute(Boolean b) {
            // Runs on the UI thread once the save returns.
            notifyShareFinished(b);
        }

        protected Boolean saveShareImage(Bitmap... bmps) {
            shareDone = false;
            // Only the first bitmap is saved; an empty argument array throws
            // ArrayIndexOutOfBoundsException here.
            return SwUtils.saveBitmapToFile(bmps[0], YearDetailActivity.this, shareFileName, 70);
        }

        protected void notifyShareFinished(Boolean success) {
            // The result is not checked, so the END event is posted whether the save succeeded or
            // failed.
            shareDone = true;
            EventBus.getDefault().post(new ShareEvent(ShareEvent.IMG_TYPE.END));
        }
    }
}
