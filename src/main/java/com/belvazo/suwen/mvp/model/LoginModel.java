/*
 * Carries out account flows as calls to named cloud functions: SMS code request, mobile
 * registration, password reset, password login, social logins, phone binding and phone change.
 * Only the SMS request goes through a Retrofit service and returns an Observable; all the others
 * are callback-based. Registration and reset report only success or failure, with a null profile.
 * Every login-style call routes its answer through onLoginResult, which builds a UserProfile and
 * switches the local Parse session to the returned user. The profile is delivered only after that
 * session switch completes.
 */
package com.belvazo.suwen.mvp.model;

import com.jess.arms.integration.RepositoryManager;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.model.api.SmsApi;
import com.belvazo.suwen.mvp.model.parse.ApiResponse;
import com.belvazo.suwen.mvp.model.parse.UserProfile;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends SWBaseModel implements LoginContract.LoginModel {
    public LoginModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    // Obtains the SMS service from the inherited repository manager.
    @Override
    public Observable<ApiResponse> sendSmsCode(String to) {
        return mRepositoryManager.obtainRetrofitService(SmsApi.class)
                .sendSms(0, to);
    }

    @Override
    public void register(String mobile, String password, String code, final ResultCallback<UserProfile> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);

        // The cloud result is ignored and the caller always gets a null profile; success is
        // signalled only by a null exception, and no local session is started here.
        callFunction("userMobileRegist", params, new ResultCallback<Object>() {
            @Override
            public void onResult(Object result, SWException exception) {
                if (callback != null) callback.onResult(null, exception);
            }
        });
    }

    @Override
    public void resetPassword(String mobile, String password, String code, final ResultCallback<UserProfile> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);

        // Same contract as register: a null profile, with only the exception telling success from
        // failure, and the session is left unchanged.
        callFunction("userForgetPassword", params, new ResultCallback<Object>() {
            @Override
            public void onResult(Object result, SWException exception) {
                if (callback != null) callback.onResult(null, exception);
            }
        });
    }

    @Override
    public void login(String username, String password, final ResultCallback<UserProfile> callback) {
        Map<String, String> params = new HashMap<>();
        // The username is sent under the "mobile" key, the same key register and resetPassword use
        // for the phone number.
        params.put("mobile", username);
        params.put("password", password);

        callFunction("userMobileLogin", params, new ResultCallback<Object>() {
            @Override
            public void onResult(Object response, SWException exception) {
                onLoginResult(response, exception, callback);
            }
        });
    }

    @Override
    public void wechatLogin(String uin, String nickname, String sex, String pic, ResultCallback<UserProfile> callback) {
        // The three social logins differ only in the cloud function name; all send the same four
        // fields through callThirdPartyLogin.
        callThirdPartyLogin("userWechatLogin", uin, nickname, sex, pic, callback);
    }

    @Override
    public void qqLogin(String uin, String nickname, String sex, String pic, ResultCallback<UserProfile> callback) {
        callThirdPartyLogin("userQQLogin", uin, nickname, sex, pic, callback);
    }

    @Override
    public void weiboLogin(String uin, String nickname, String sex, String pic, ResultCallback<UserProfile> callback) {
        callThirdPartyLogin("userWeiboLogin", uin, nickname, sex, pic, callback);
    }

    @Override
    public void thirdPartyLogin(String platform, String openid, String accessToken, String refreshToken, ResultCallback<UserProfile> callback) {
        // The variadic pair helper is used here, so argument order matters: each key must be
        // followed immediately by its value.
        callLogin("userThirdPartyLogin", callback, "platform", platform, "openid", openid,
                "access_token", accessToken, "refresh_token", refreshToken);
    }

    @Override
    public void bindPhone(String platform, String openid, String phone, String smsCode, ResultCallback<UserProfile> callback) {
        callLogin("userBindPhone", callback, "platform", platform, "openid", openid, "mobile", phone, "code", smsCode);
    }

    @Override
    public void changePhone(String oldPhone, String oldSmsCode, String phone, String smsCode, ResultCallback<UserProfile> callback) {
        // The old number with its code and the new number with its code go in one call; the answer
        // is treated as a login, so the current session is replaced by the returned user.
        callLogin("userChangePhone", callback, "oldMobile", oldPhone, "oldCode", oldSmsCode, "mobile", phone, "code", smsCode);
    }

    // Parameters as name, value pairs; the answer is handled as a login.
    private void callLogin(String name, final ResultCallback<UserProfile> callback, String... params) {
        Map<String, String> map = new HashMap<>();
        // Steps by two, reading params[i] as key and params[i + 1] as value; callers must pass an
        // even number of strings, since with an odd count the last key has no value and params[i +
        // 1] is out of bounds.
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        callFunction(name, map, (response, exception) -> onLoginResult(response, exception, callback));
    }

    private void callThirdPartyLogin(String name, String uin, String nickname, String sex, String pic, final ResultCallback<UserProfile> callback) {
        Map<String, String> params = new HashMap<>();
        // The argument names differ from the keys sent: uin goes as "uid", sex as "gender" and pic
        // as "icon".
        params.put("uid", uin);
        params.put("nickname", nickname);
        params.put("gender", sex);
        params.put("icon", pic);

        callFunction(name, params, new ResultCallback<Object>() {
            @Override
            public void onResult(Object response, SWException exception) {
                onLoginResult(response, exception, callback);
            }
        });
    }

    // Builds the profile from the cloud response and switches the local session to the returned user.
    private void onLoginResult(Object response, SWException exception, final ResultCallback<UserProfile> callback) {
        if (exception != null) {
            if (callback != null) callback.onResult(null, exception);
        } else {
            // On success the response is read as a map with a ParseUser under "user" and a member
            // ParseObject under "member"; both feed one UserProfile.
            Map<String, Object> responseMap = (Map<String, Object>) response;
            ParseUser user = (ParseUser) responseMap.get("user");
            ParseObject member = (ParseObject) responseMap.get("member");
            final UserProfile profile = new UserProfile();
            profile.fromParse(user, member);
            // The caller is answered only after becomeInBackground finishes, so the returned
            // session token is the current user by then. A failure at this step is reported as an
            // SWException with the Parse code and message and no profile, even though the cloud
            // call itself succeeded.
            ParseUser.becomeInBackground(user.getSessionToken(), new LogInCallback() {
                @Override
                public void done(ParseUser result, ParseException throwable) {
                    handleResult(result, throwable);
                }

                public void handleResult(ParseUser user, ParseException exception) {
                    if (exception != null) {
                        if (callback != null) callback.onResult(null, new SWException(exception.getCode(), exception.getMessage()));
                    } else if (callback != null) callback.onResult(profile, null);
                }
            });
        }
    }
}
