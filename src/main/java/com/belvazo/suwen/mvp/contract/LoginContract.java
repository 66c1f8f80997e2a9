/*
 * Account contract: the view exposes field error flags, success and failure calls, an adapter
 * setter and the RxPermissions instance used for permission requests, while the model covers
 * password login, registration, phone binding and change, password reset and third-party sign-in,
 * each reporting a UserProfile through a ResultCallback.
 */
package com.belvazo.suwen.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belvazo.suwen.mvp.model.SWBaseModel;
import com.belvazo.suwen.mvp.model.parse.ApiResponse;
import com.belvazo.suwen.mvp.model.parse.UserProfile;

import io.reactivex.Observable;

public interface LoginContract {

    interface LoginView extends IView {
        void setAdapter(DefaultAdapter adapter);

        void doFailed(String errorMessage);

        void doSuccess();

        void setPasswordError();

        void setUsernameError();

        void resetError();

        RxPermissions getRxPermissions();
    }

    interface LoginModel extends IModel {
        void login(String userName, String password,SWBaseModel.ResultCallback<UserProfile> callback);

        /**
         * Argument order here is phone, password, smsCode, unlike the presenter's register.
         */
        void register(String phone,String password,String smsCode, SWBaseModel.ResultCallback<UserProfile> callback);
        void changePhone(String oldPhone, String oldSmsCode,String phone,String smsCode, SWBaseModel.ResultCallback<UserProfile> callback);
        void bindPhone(String platform,String openid,String phone,String smsCode, SWBaseModel.ResultCallback<UserProfile> callback);
        void resetPassword(String phone,String password,String smsCode,SWBaseModel.ResultCallback<UserProfile> callback);

        /**
         * Unlike the other calls, this one returns an Observable, so the caller picks threads,
         * retries and lifecycle binding.
         */
        Observable<ApiResponse> sendSmsCode(String phone);

        void thirdPartyLogin(String platform,String openid,String access_token, String refresh_token,SWBaseModel.ResultCallback<UserProfile> callback);

        void wechatLogin(String uin, String nickname, String sex, String pic, SWBaseModel.ResultCallback<UserProfile> callback);

        void qqLogin(String uin, String nickname, String sex, String pic, SWBaseModel.ResultCallback<UserProfile> callback);

        void weiboLogin(String uin, String nickname, String sex, String pic, SWBaseModel.ResultCallback<UserProfile> callback);
    }
}
