/*
 * Sends logout through the model and turns the callback's outcome into one of two view calls; the
 * returned value is ignored.
 */
package com.belvazo.suwen.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.belvazo.suwen.mvp.contract.LogoutContract;
import com.belvazo.suwen.mvp.model.SWBaseModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LogoutPresenter extends BasePresenter<LogoutContract.LogoutModel, LogoutContract.LogoutView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;

    public LogoutPresenter(LogoutContract.LogoutModel model, LogoutContract.LogoutView view
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Clears the held references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * showLoading comes first, and only the failure branch calls hideLoading; on success this
     * presenter does not hide it.
     */
    public void logout(){
        mView.showLoading();
        mModel.logout(new SWBaseModel.ResultCallback<Object>() {
            @Override
            public void onResult(Object o, SWBaseModel.SWException e) {
                // Any non-null SWException counts as failure; its message is not passed on.
                if (e != null) {
                    mView.hideLoading();
                    mView.logoutFailed();
                } else {
                    mView.logoutSuccess();
                }
            }
        });
    }
}
