/*
 * Lets a user reset a password by phone. The modify button validates the number, starts a
 * 60-second countdown and asks the LoginPresenter to send an SMS code. The commit button validates
 * phone, code and new password before asking the presenter to reset it. The SMS result arrives as
 * an SmsCodeEvent on a subscriber method, and the reset result comes back through doSuccess or
 * doFailed. The countdown timer is shared by the click handler, its own ticks, doSuccess and
 * onDestroy, and the last two stop it.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.di.component.RegisteredComponent;
import com.belvazo.suwen.di.module.RegisteredModule;
import com.belvazo.suwen.event.SmsCodeEvent;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;
import com.belvazo.suwen.mvp.ui.widget.IconEditText;

import org.simple.eventbus.Subscriber;

public class ForgetActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Plain EditTexts taken from the IconEditText wrappers; they stay null until initData fills
     * them, and both click handlers read from them.
     */
    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;

    @BindView(R.id.btn_modify)
    Button mBtnModify;              // 修改密码按钮
    @BindView(R.id.icon_phone)
    IconEditText iconPhone;
    @BindView(R.id.icon_code)
    IconEditText iconCode;
    @BindView(R.id.icon_password)
    IconEditText iconPwd;

    /**
     * Built in initData and shown only by onClickBtnCommit; hideLoading cancels it.
     */
    private MaterialDialog loadingDialog;

    //倒计时60秒，一次1秒
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: at 42,700 ms remaining the button reads 42S.
            // The button is disabled again on each tick, so it stays locked for the whole minute.
            mBtnModify.setText(millisUntilFinished / 1000 + "S");
            mBtnModify.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // After 60 seconds the button is usable again and gets its original label back.
            mBtnModify.setEnabled(true);
            mBtnModify.setText(R.string.get_modify);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the registration graph around this activity and injects it, filling the presenter
        // field used by both click handlers.
        RegisteredComponent.builder().appComponent(appComponent).registeredModule(new RegisteredModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置透明状态下的黑色字体
        SwUtils.setStatusBarDark(getWindow(), true);

        // 实例 MaterialDialog 对象
        loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.getPwd_ing)
                .progress(true, 0)
                .build();
        // 无法通过back键或触摸外部取消
        loadingDialog.setCancelable(false);

        // 获取EditText实例
        phoneEdit = iconPhone.getEditText();
        // The input types pick the keyboard: a phone pad for the number, digits for the code and a
        // password-style text field. The transformation method is what masks the typed password.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        codeEdit = iconCode.getEditText();
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordEdit = iconPwd.getEditText();
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /** 修改密码-获取验证码 */
    @OnClick(R.id.btn_modify)
    void onClickBtnModify() {
        // An invalid number shows an alert and nothing else happens. A valid one starts the
        // countdown, locks the button and asks the presenter for a code, so the code cannot be
        // requested again until the timer finishes.
        boolean check = false;
        String tel = phoneEdit.getText().toString().trim();
        if (!SwUtils.isValidPhone(tel)) {
            doFailed(getString(R.string.error_tel));
            check = false;
        } else {
            check = true;
        }
        // The request sends the trimmed tel that was validated.
        if (check) {
            // 启动计时器，显示剩余时间
            countDownTimer.start();
            // 本次计时未完成，不可再次点击
            mBtnModify.setEnabled(false);

            // 发送验证码
            mPresenter.sendSmsCode(tel);
        }
    }

    /** 修改密码-确定 */
    @OnClick(R.id.btn_commit)
    void onClickBtnCommit() {
        // Checks run in the order phone, code, password and stop at the first failure, so only one
        // alert appears. For example, a valid number with an empty code reports the code hint even
        // if the password is also bad.
        String tel = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();

        boolean check = false;
        if (!SwUtils.isValidPhone(tel)) {
            doFailed(getString(R.string.error_tel));
            check = false;
        } else if (TextUtils.isEmpty(code)) {
            doFailed(getString(R.string.hint_modify));
            check = false;
        } else if (!SwUtils.isValidPassword(pwd)) {
            doFailed(getString(R.string.hint_pwd));
            check = false;
        } else {
            check = true;
        }
        if (check) {
            // The dialog is shown here because showLoading is empty on this screen. It was made
            // non-cancelable, so it stays until hideLoading cancels it.
            loadingDialog.show();
            mPresenter.resetPassword(tel, code, pwd);
        }
    }

    /** 订阅消息-获取验证码 */
    @Subscriber
    private void onSendSmsCode(SmsCodeEvent event) {
        // A code of 0 means the SMS was sent, and the event then carries a string resource id for
        // the toast. Any other code shows the event's text message in an alert.
        if (event.getCode() == 0) {
            Toast.makeText(this, getString(event.getMessageId()), Toast.LENGTH_LONG).show();
        } else {
            doFailed(event.getMessage());
        }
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
    public void showLoading() {
        // 不需要
    }

    /**
     * Closes the commit progress dialog. The user cannot dismiss it with back or an outside touch,
     * so this is how it closes here.
     */
    @Override
    public void hideLoading() {
        // 关闭效果框
        loadingDialog.cancel();
    }

    @Override
    public void showMessage(String message) {
        // 不需要
    }

    public void launchActivity(Intent intent) {
        // 不需要
    }

    /**
     * Stops the countdown so its ticks no longer touch the button; onDestroy calls this.
     */
    public void killMyself() {
        // 停止定时器
        countDownTimer.cancel();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setUsernameError() {
        // 不需要
    }

    @Override
    public void setPasswordError() {
        // 不需要
    }

    @Override
    public void resetError() {
        // 不需要
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps running after the activity is destroyed, so without this cancel
        // it could keep writing to the button for up to 60 s.
        killMyself();
    }

    @Override
    public void doSuccess() {
        // The countdown is stopped before returning to the previous page, so it does not keep
        // ticking after the user leaves.
        Toast.makeText(this, R.string.getPwd_suc, Toast.LENGTH_LONG).show();
        countDownTimer.cancel();
        // 返回上一页面
        onBackPressed();
    }

    /**
     * 提示错误信息
     */
    @Override
    public void doFailed(String error) {
        // Each validation error and each presenter failure on this screen ends in the same alert
        // dialog.
        SwUtils.showAlertDialog(this, error);
    }


}
