/*
 * Settings screen offering cache clearing, an About page, a placeholder personal-info entry, a
 * sound switch that only logs, and logout. initData shows the current cache size and makes the
 * logout row visible only when a stored user exists. Logout asks for confirmation and then calls
 * the presenter, which answers through logoutSuccess or logoutFailed. The activity is injected
 * through AboutComponent with this activity passed to AboutModule.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.di.component.AboutComponent;
import com.belvazo.suwen.di.module.AboutModule;
import com.belvazo.suwen.app.util.CacheUtils;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.event.LogoutSuccessEvent;
import com.belvazo.suwen.mvp.contract.LogoutContract;
import com.belvazo.suwen.mvp.presenter.LogoutPresenter;
import com.belvazo.suwen.mvp.ui.widget.SettingRowView;

import java.text.MessageFormat;

import org.simple.eventbus.EventBus;

public class SettingActivity extends BaseActivity<LogoutPresenter> implements LogoutContract.LogoutView {

    @BindView(R.id.btn_clear_cache)
    SettingRowView mBtnClearCache;
    @BindView(R.id.btn_personal_info)
    TextView mBtnPersonalInfo;
    @BindView(R.id.switch_send_sound)
    SwitchCompat btnSendSound;
    @BindView(R.id.btn_about)
    TextView mBtnAbout;
    @BindView(R.id.btn_logout)
    TextView mBtnLogout;

    @BindColor(R.color.color_4d4d4d)
    int color_4d4d4d;
    @BindColor(R.color.color_999999)
    int color_999999;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AboutComponent.builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SwUtils.setStatusBarDark(getWindow(), true);
        updateCacheSize();
        // Without a stored user the logout row keeps the visibility set in the layout.
        if (SwUtils.getUser(this) != null) mBtnLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the exact text "0.00 B" counts as empty and shows no_cache; any other size, such as
     * "1.25 MB", is inserted into total_cache_description by MessageFormat. The size is computed
     * twice, once for the test and once for the text.
     */
    private void updateCacheSize() {
        mBtnClearCache.setSettingDescription(
                "0.00 B".equals(CacheUtils.getCacheSize(this)) ?
                        getString(R.string.no_cache) :
                        MessageFormat.format(getString(R.string.total_cache_description),
                                CacheUtils.getCacheSize(this)));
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

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes the screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_clear_cache)
    void clearCache() {
        // The size is recomputed after clearing so the row shows what is left rather than the old
        // value.
        CacheUtils.clearAppCache(this);
        updateCacheSize();
    }

    @OnClick(R.id.btn_personal_info)
    void updatePersonalInfo() {
        SwUtils.showAlertDialog(this, getString(R.string.in_development));
    }

    @OnClick(R.id.btn_about)
    void ClickAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.switch_send_sound)
    void ClickSendSound() {
        // Only logs the tap; the switch's checked state is neither read nor stored here.
        Log.i(TAG, "ClickSendSound ... ");
    }

    @OnClick(R.id.btn_logout)
    void clickLogout() {
        // Only the positive button calls logout; the negative button has no listener and just
        // dismisses the dialog.
        new AlertDialog.Builder(this, R.style.SwDialogStyle)
                .setMessage(R.string.confirm_logout)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.logout();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void logoutSuccess() {
        // The stored user is cleared before LogoutSuccessEvent is posted, so subscribers that read the
        // user already see it gone.
        SwUtils.setUser(this, null);
        EventBus.getDefault().post(new LogoutSuccessEvent());
        // The screen closes only after the event is posted, leaving the caller without the logout
        // row for a cleared user.
        finish();
    }

    @Override
    public void logoutFailed() {
        // On failure the screen stays open and the stored user is left unchanged.
        SwUtils.showAlertDialog(this, getString(R.string.logoutError));
    }
}
