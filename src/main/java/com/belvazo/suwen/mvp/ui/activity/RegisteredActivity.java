/*
 * Registration screen that collects a phone number, an SMS code and a password. Tapping btn_modify
 * validates the phone, starts a 60-second countdown that locks the button, and asks the presenter
 * to send a code; the outcome of that request is delivered as an SmsCodeEvent. Tapping
 * btn_register validates all three fields in order, shows a non-cancelable progress dialog and
 * calls presenter.register, which answers through the LoginView callbacks doSuccess, doFailed and
 * hideLoading. The countdown timer is shared by the click handler and onDestroy, which cancels it.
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
import com.belvazo.suwen.di.component.RegisteredComponent;
import com.belvazo.suwen.di.module.RegisteredModule;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.event.SmsCodeEvent;
import com.belvazo.suwen.mvp.contract.LoginContract;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;
import com.belvazo.suwen.mvp.ui.widget.IconEditText;

import org.simple.eventbus.Subscriber;

public class RegisteredActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.icon_phone)
    IconEditText iconPhone;
    @BindView(R.id.icon_code)
    IconEditText iconCode;
    @BindView(R.id.icon_password)
    IconEditText iconPwd;

    @BindView(R.id.btn_modify)
    Button mBtnModify;

    EditText phoneInput;
    EditText codeInput;
    EditText pwdInput;

    private MaterialDialog loadingDialog;

    /**
     * Runs 60000 ms in 1000 ms ticks; with 42300 ms left the button reads "42S". The button is
     * disabled on every tick and only re-enabled, with its original label, in onFinish; calling
     * start again restarts the full minute.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnModify.setText(millisUntilFinished / 1000 + "S");
            mBtnModify.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBtnModify.setEnabled(true);
            mBtnModify.setText(R.string.get_modify);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RegisteredComponent.builder()
                .appComponent(appComponent)
                .registeredModule(new RegisteredModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_registered;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SwUtils.setStatusBarDark(getWindow(), true);
        // Built once here and reused by showLoading and hideLoading; setCancelable(false) keeps
        // back presses and outside taps from dismissing it while a registration is pending.
        loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.register_ing)
                .progress(true, 0)
                .build();
        loadingDialog.setCancelable(false);

        // The EditTexts are taken from the IconEditText wrappers so the rest of the class can read
        // their text directly; the transformation method is set after the input type so the
        // password is always shown masked.
        phoneInput = iconPhone.getEditText();
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        codeInput = iconCode.getEditText();
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pwdInput = iconPwd.getEditText();
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.btn_modify)
    void onClickBtnModify() {
        // The number is trimmed before validation; an invalid one shows an alert and leaves the
        // timer and button untouched.
        String tel = phoneInput.getText().toString().trim();
        if (!SwUtils.isValidPhone(tel)) {
            doFailed(getString(R.string.error_tel));
        } else {
            // The button is disabled right away so a second tap cannot send another request before
            // the first tick arrives.
            countDownTimer.start();
            mBtnModify.setEnabled(false);
            mPresenter.sendSmsCode(tel);
        }
    }

    @OnClick(R.id.btn_register)
    void onClickBtnRigister() {
        // Checks run in a fixed order and only the first failure is shown; for a valid phone with
        // an empty code the hint_modify message appears and the password is never checked.
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String pwd = pwdInput.getText().toString().trim();

        if (!SwUtils.isValidPhone(phone)) {
            doFailed(getString(R.string.error_tel));
        } else if (TextUtils.isEmpty(code)) {
            doFailed(getString(R.string.hint_modify));
        } else if (!SwUtils.isValidPassword(pwd)) {
            doFailed(getString(R.string.hint_pwd));
        } else {
            // The dialog stays up until hideLoading is called.
            showLoading();
            mPresenter.register(phone, code, pwd);
        }
    }

    @Subscriber
    private void onSendSmsCode(SmsCodeEvent event) {
        // A code of 0 shows a toast built from the event's string resource id; any other code
        // shows the event's message text in an alert.
        if (event.getCode() == 0) {
            Toast.makeText(this, getString(event.getMessageId()), Toast.LENGTH_LONG).show();
        } else {
            doFailed(event.getMessage());
        }
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {

    }

    public void startLoadMore() {

    }

    public void endLoadMore() {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setUsernameError() {
    }

    @Override
    public void setPasswordError() {
    }

    @Override
    public void resetError() {
    }

    @Override
    public void doSuccess() {
        // On success the user is told and the screen is left through the normal back navigation.
        Toast.makeText(this, R.string.register_suc, Toast.LENGTH_LONG).show();
        onBackPressed();
    }

    @Override
    public void doFailed(String msg) {
        // Used both by the local field checks and by the presenter, so every failure is shown the
        // same way as an alert dialog.
        SwUtils.showAlertDialog(this, msg);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Cancelling the dialog dismisses it.
        loadingDialog.cancel();
    }

    @Override
    public void showMessage(String message) {

    }

    public void launchActivity(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here killMyself only cancels the countdown, so onTick and onFinish no longer touch the
        // button once the activity is destroyed.
        killMyself();
    }

    public void killMyself() {
        countDownTimer.cancel();
    }
}
