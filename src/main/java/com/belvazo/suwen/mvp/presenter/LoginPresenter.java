/*
 * Drives the login screen's account actions: credential checks, password and third-party login,
 * registration, password reset, phone binding and change, SMS code requests and list adapter
 * setup. A non-null SWException from any model callback makes the view hide loading and show the
 * message through doFailed. Calls that sign a user in end in onLoginResult, which stores the
 * returned profile first; register and resetPassword report success without storing anything. SMS
 * results skip the view and travel as SmsCodeEvent on the default EventBus.
 */
package com.belvazo.suwen.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.integration.AppManager;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.RxLifecycleUtils;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.event.SmsCodeEvent;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.model.SWBaseModel;
import com.belvazo.suwen.mvp.model.parse.ApiResponse;
import com.belvazo.suwen.mvp.model.parse.UserProfile;
import com.belvazo.suwen.mvp.ui.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {
    private RxErrorHandler errorHandler;
    private DefaultAdapter adapter;
    /**
     * Backing list handed to the adapter when refresh first creates it.
     */
    private List<UserProfile> items;
    /**
     * Reset to 1 by each refresh(true); nothing else here changes it.
     */
    private int page = 1;
    private boolean firstLoad = true;
    private AppManager appManager;
    private Application application;

    public LoginPresenter(LoginContract.LoginModel model, LoginContract.LoginView view
            , RxErrorHandler handler, AppManager appManager, Application application) {
        super(model, view);
        items = new ArrayList<>();
        this.application = application;
        this.errorHandler = handler;
        this.appManager = appManager;
    }

    /**
     * The adapter is created and given to the view only on the first call, over the shared items
     * list; later calls reuse it. Every call also requests permissions through the view's
     * RxPermissions.
     */
    public void refresh(boolean isRefresh) {

        if (adapter == null) {
            adapter = new UserAdapter(items);
            mView.setAdapter(adapter);
        }

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure() {
                // Only the failure callback reacts, by showing a message.
                mView.showMessage("Request permissons failure");
            }
        }, mView.getRxPermissions(), errorHandler);


        // Example: refresh(true) twice leaves page at 1 both times and turns firstLoad false on
        // the first call only; refresh(false) changes neither.
        if (isRefresh) page = 1;
        if (isRefresh && firstLoad) {
            firstLoad = false;

        }
    }

    /**
     * The request runs on the io scheduler, is resubscribed through RetryWithDelay(3, 2) when it
     * fails, delivers on the main thread and is bound to the view through RxLifecycleUtils.
     */
    public void sendSmsCode(String phone) {
        mModel.sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        onSendSuccess((ApiResponse) o);
                    }

                    // onError does not call super, so a failure is reported as an SmsCodeEvent
                    // with code -1 and the throwable's message.
                    @Override
                    public void onError(Throwable t) {
                        EventBus.getDefault().post(new SmsCodeEvent(-1,t.getMessage()));
                    }

                    // The response is not inspected; any emitted item counts as a sent code,
                    // reported with code 0 and the send_sms_suc string.
                    public void onSendSuccess(ApiResponse response){
                        EventBus.getDefault().post(new SmsCodeEvent(0, R.string.send_sms_suc));
                    }
                });
    }

    /**
     * Checks stop at the first empty field: with both empty, only setUsernameError fires. Errors
     * are cleared and loading shown before the request starts.
     */
    public void login(String userName,String password){
        if (TextUtils.isEmpty(userName)) {
            mView.setUsernameError();
        } else if (TextUtils.isEmpty(password)) {
            mView.setPasswordError();
        } else {
            mView.resetError();
            mView.showLoading();
            performLogin(userName, password);
        }
    }

    /**
     * The presenter takes smsCode before password but the model takes password first, so the two
     * are swapped in this call. Success only calls doSuccess; the profile is not stored.
     */
    public void register(String phone, String smsCode, String password) {
        mModel.register(phone, password, smsCode, new SWBaseModel.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile, SWBaseModel.SWException e) {
                if (e != null) {
                    mView.hideLoading();
                    mView.doFailed(e.getMessage());
                } else {
                    mView.doSuccess();
                }
            }
        });
    }

    /**
     * Same argument swap and outcome handling as register.
     */
    public void resetPassword(String phone, String smsCode, String password) {
        mModel.resetPassword(phone, password, smsCode, new SWBaseModel.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile, SWBaseModel.SWException e) {
                if (e != null) {
                    mView.hideLoading();
                    mView.doFailed(e.getMessage());
                } else {
                    mView.doSuccess();
                }
            }
        });
    }

    /**
     * 第三方平台登录
     * @param platform 第三方平台
     * @param openid 授权用户唯一标识
     * @param accessToken 访问数据接口的凭证
     * @param refreshToken 用于刷新accessToken
     */
    public void thirdPartyLogin(String platform, String openid, String accessToken, String refreshToken) {
        // Routed through onLoginResult, so a successful call stores the returned profile.
        mModel.thirdPartyLogin(platform, openid, accessToken, refreshToken, new SWBaseModel.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile, SWBaseModel.SWException e) {
                onLoginResult(profile, e);
            }
        });
    }

    /**
     * Arguments map by position to the model's uin, nickname, sex and pic; the method reference
     * makes onLoginResult the callback.
     */
    public void wechatLogin(String uid, String nickname, String gender, String icon) {
        mModel.wechatLogin(uid, nickname, gender, icon, this::onLoginResult);
    }

    public void qqLogin(String uid, String nickname, String gender, String icon) {
        mModel.qqLogin(uid, nickname, gender, icon, this::onLoginResult);
    }

    public void weiboLogin(String uid, String nickname, String gender, String icon) {
        mModel.weiboLogin(uid, nickname, gender, icon, this::onLoginResult);
    }

    /**
     * 绑定手机号
     * @param platform 第三方平台
     * @param openid 授权用户唯一标识
     * @param phone 手机号
     * @param smsCode 短信验证码
     */
    public void bindPhone(String platform, String openid, String phone, String smsCode) {
        // A bound phone counts as a sign-in: the returned profile is stored on success.
        mModel.bindPhone(platform, openid, phone, smsCode, new SWBaseModel.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile, SWBaseModel.SWException e) {
                onLoginResult(profile, e);
            }
        });
    }

    /**
     * 更换手机号码
     * @param originPhone 原手机号
     * @param originSmsCode 短信验证码 发给原手机号
     * @param phone 新手机号
     * @param smsCode 短信验证码 发给新手机号
     */
    public void changePhone(String originPhone, String originSmsCode, String phone, String smsCode) {
        // Also ends in onLoginResult, storing the profile returned after the change.
        mModel.changePhone(originPhone, originSmsCode, phone, smsCode, new SWBaseModel.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile, SWBaseModel.SWException e) {
                onLoginResult(profile, e);
            }
        });
    }

    /**
     * The profile is saved with SwUtils.setUser before doSuccess, so the view can read the stored
     * user when it reacts; on success hideLoading is not called here.
     */
    private void onLoginResult(UserProfile profile, SWBaseModel.SWException e) {
        if (e != null) {
            mView.hideLoading();
            mView.doFailed(e.getMessage());
        } else {
            SwUtils.setUser(application, profile);
            mView.doSuccess();
        }
    }

    /**
     * Reached only from login, after both fields pass the empty checks.
     */
    private void performLogin(String userName, String password) {
        mModel.login(userName, password, new SWBaseModel.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile profile, SWBaseModel.SWException e) {
                onLoginResult(profile, e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.adapter = null;
        this.items = null;
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

}
