/*
 * Runs the login screen. Phone and password are validated locally and passed to the
 * LoginPresenter. The WeChat, QQ and Weibo buttons go through ShareSDK authorization and hand the
 * returned profile to the matching presenter login method. The presenter answers through the
 * LoginView callbacks, which show or cancel a progress dialog, set field errors, show alerts, or
 * on success post a LoginSuccessEvent and open MainActivity. Other buttons open the register and
 * forgot-password screens or finish this one, and MobSDK is initialised in initData.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.mob.MobSDK;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.RegisteredComponent;
import com.belvazo.suwen.di.module.RegisteredModule;
import com.belvazo.suwen.event.LoginSuccessEvent;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;
import com.belvazo.suwen.mvp.ui.widget.IconEditText;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 登录模块
 *     点击登录按钮
 *     点击QQ/微信/微博登录按钮
 *     注册
 *     修改密码
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * The TextInputLayout wrappers carry the field error messages, while the IconEditText children
     * hold the actual input.
     */
    @BindView(R.id.phone)
    TextInputLayout mPhone;         // 手机号
    @BindView(R.id.et_phone)
    IconEditText mIconPhone;        // 手机号输入框

    @BindView(R.id.password)
    TextInputLayout mPassword;      // 登录密码
    @BindView(R.id.et_password)
    IconEditText mIconPwd;          // 密码输入框

    @BindView(R.id.btn_close)
    ImageButton mCloseImg;          // 关闭按钮
    @BindView(R.id.login_layout)
    CoordinatorLayout mLoginLayout; // 登录内容布局

    /**
     * Filled from the IconEditText wrappers in initData; clickLogin reads the typed text from
     * these.
     */
    EditText phoneEdit;             // 手机号输入框控件
    EditText passwordEdit;          // 密码输入框控件

    /**
     * Built in initData; showLoading shows it and hideLoading cancels it.
     */
    private MaterialDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RegisteredComponent.builder().appComponent(appComponent).registeredModule(new RegisteredModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 实例 MaterialDialog 对象
        loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.login_ing)
                .progress(true, 0)
                .build();

        // 获取EditText实例
        phoneEdit = mIconPhone.getEditText();
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // setTextAppearance(int) exists only from API 23 (Android 6.0); older versions need the
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            phoneEdit.setTextAppearance(getApplicationContext(), R.style.sw_editText);
        } else {
            phoneEdit.setTextAppearance(R.style.sw_editText);
        }
        passwordEdit = mIconPwd.getEditText();
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // 设置沉浸式
        SwUtils.setTranslucentStatus(this);

        // 初始化ShareSDK
        MobSDK.init(getApplicationContext());
    }

    @Override
    public void showLoading() {
        // 显示效果框
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // 关闭效果框
        loadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before anything is shown; otherwise UiUtils displays it.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected up front; otherwise UiUtils starts the activity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // 不需要

    }

    public void startLoadMore() {
        // 不需要

    }

    public void endLoadMore() {
        // 不需要

    }

    @Override
    public RxPermissions getRxPermissions() {
        // 不需要
        return null;
    }

    @Override
    public void setUsernameError() {
        // Marks only the phone field. In the code shown, that error is cleared by setPasswordError
        // or resetError.
        mPhone.setError(getString(R.string.hint_tel));
    }

    @Override
    public void setPasswordError() {
        // Clears any phone error first, so only the password field shows an error.
        mPhone.setErrorEnabled(false);
        mPassword.setError(getString(R.string.hint_pwd));
    }

    @Override
    public void resetError() {
        // Turning the error state off also hides any message set by the two methods above.
        mPhone.setErrorEnabled(false);
        mPassword.setErrorEnabled(false);
    }

    /**
     * 登录成功
     * 跳转到“主页”模块
     */
    @Override
    public void doSuccess() {
        // 通知登录成功
        EventBus.getDefault().post(new LoginSuccessEvent());

        // 登录成功，跳转到“主页”模块
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 提示错误信息
     */
    @Override
    public void doFailed(String error) {
        SwUtils.showAlertDialog(this, error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item finishes this screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** 点击登录按钮 */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        // Phone is checked before password, and only the first failure is shown. For example, a
        // bad number with an empty password reports only the phone error. Local failures use an
        // alert; only a valid pair reaches the presenter.
        String tel = phoneEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        boolean check = false;

        if (!SwUtils.isValidPhone(tel)) {
            doFailed(getString(R.string.error_tel));
            check = false;
        } else if (!SwUtils.isValidPassword(pwd)) {
            doFailed(getString(R.string.hint_pwd));
            check = false;
        } else {
            check = true;
        }
        if (check) {
            mPresenter.login(tel, pwd);
        }
    }

    /** 点击注册按钮 */
    @OnClick(R.id.btn_register)
    void clickRegister() {
        // 跳转到“注册”模块
        Intent intent = new Intent(this, RegisteredActivity.class);
        startActivity(intent);
    }

    /** 点击修改密码按钮 */
    @OnClick(R.id.btn_find_password)
    void clickFindPassword() {
        // 跳转到“修改密码”模块
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    /** 关闭登录模块 */
    @OnClick(R.id.btn_close)
    void clickClose() {
        finish();
    }

    /** 微信授权登录 */
    @OnClick(R.id.wechat)
    void clickWechat() {
        authorizePlatform(Wechat.NAME);
    }

    /** QQ授权登录 */
    @OnClick(R.id.qq)
    void clickQQ() {
        authorizePlatform(QQ.NAME);
    }

    /** 新浪微博授权登录 */
    @OnClick(R.id.sina)
    void clickSina() {
        authorizePlatform(SinaWeibo.NAME);
    }

    /**
     * 第三方登录
     */
    private void authorizePlatform(final String platformName) {
        // Each call fetches the named platform and sets a new listener, so the platformName
        // captured here decides which presenter method gets the result.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The error is printed and its message shown in an alert; nothing is retried.
                throwable.printStackTrace();
                SwUtils.showAlertDialog(LoginActivity.this, throwable.getMessage());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 获取用户id，昵称，性别，头像地址
                PlatformDb db = platform.getDb();

                // The four profile fields read from the platform store are the same for every
                // platform; only the presenter method differs. Any name other than WeChat or QQ
                // falls through to the Weibo login.
                if (platformName == Wechat.NAME) { // 微信登录
                    mPresenter.wechatLogin(db.getUserId(), db.getUserName(), db.getUserGender(), db.getUserIcon());
                } else if (platformName == QQ.NAME) { // QQ登录
                    mPresenter.qqLogin(db.getUserId(), db.getUserName(), db.getUserGender(), db.getUserIcon());
                } else { // 新浪微博
                    mPresenter.weiboLogin(db.getUserId(), db.getUserName(), db.getUserGender(), db.getUserIcon());
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                // The toast uses the platform's ShareSDK name string as shown, not a translated
                // label.
                Toast.makeText(LoginActivity.this, "取消" + platformName + "登录...", Toast.LENGTH_LONG).show();
            }
        });
        // authorize starts the platform's login flow and showUser asks for the profile. The
        // listener set above gets the outcome through onComplete, onError or onCancel.
        platform.authorize(); // 授权登录
        platform.showUser(null); // 获取用户信息
    }

}
