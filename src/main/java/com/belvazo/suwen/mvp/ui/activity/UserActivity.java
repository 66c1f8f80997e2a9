/*
 * Screen listing users in a RecyclerView: it acts as the LoginContract view for a LoginPresenter
 * injected by RegisteredComponent, asks the presenter to refresh on start and on each pull, and
 * shows the adapter, loading state and errors the presenter reports back. The form callbacks of
 * the login contract have nothing to act on here and are left empty.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.RegisteredComponent;
import com.belvazo.suwen.di.module.RegisteredModule;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;

/**
 * List of users. LoginPresenter.refresh hands it the adapter; pulling down refreshes again.
 */
public class UserActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView,
        SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passing this as the module's view makes the screen the presenter's view; injection fills
        // mPresenter, which initData then uses.
        RegisteredComponent.builder().appComponent(appComponent).registeredModule(new RegisteredModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager must be set before the adapter arrives, or the RecyclerView cannot
        // lay out rows.
        UiUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter.refresh(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh(true);
        // Stops the pull spinner at once; showLoading and hideLoading drive it again if the
        // presenter calls them.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    void setStatusBarColor(Integer color) {
        SwUtils.setStatusBarColor(this, color);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions is made on every call.
        return new RxPermissions(this);
    }

    @Override
    public void doFailed(String errorMessage) {
        // Failures become an alert dialog rather than a toast.
        SwUtils.showAlertDialog(this, errorMessage);
    }

    @Override
    public void doSuccess() {
    }

    @Override
    public void setPasswordError() {
    }

    @Override
    public void setUsernameError() {
    }

    @Override
    public void resetError() {
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }
}
