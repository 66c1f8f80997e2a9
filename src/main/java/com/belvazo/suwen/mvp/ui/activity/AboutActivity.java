/*
 * Shows the about screen. Dagger injects a LogoutPresenter through AboutComponent, and the layout
 * comes from activity_about. initData darkens the status bar text and writes the app name followed
 * by a fixed version suffix. Every LogoutView and base-view callback here has an empty body, so
 * nothing the presenter reports changes this screen.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.AboutComponent;
import com.belvazo.suwen.di.module.AboutModule;
import com.belvazo.suwen.mvp.contract.LogoutContract;
import com.belvazo.suwen.mvp.presenter.LogoutPresenter;

public class AboutActivity extends BaseActivity<LogoutPresenter> implements LogoutContract.LogoutView {

    @BindView(R.id.version_name)
    TextView mVersioinName;              // 版本名称

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the per-screen graph on top of the app-wide component, with an AboutModule that
        // receives this activity, then injects this activity so its injected fields are filled.
        AboutComponent.builder().appComponent(appComponent).aboutModule(new AboutModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置透明状态下的黑色字体
        SwUtils.setStatusBarDark(getWindow(), true);

        // 设置版本名称
        mVersioinName.setText(getString(R.string.app_name) + " V1.1.0");
    }

    @Override
    public void logoutSuccess() {
        // 不需要

    }

    @Override
    public void logoutFailed() {
        // 不需要
    }

    @Override
    public void showLoading() {
        // 不需要

    }

    @Override
    public void hideLoading() {
        // 不需要

    }

    @Override
    public void showMessage(String message) {
        // 不需要

    }

    public void launchActivity(Intent intent) {
        // 不需要

    }

    public void killMyself() {
        // 不需要

    }

}
