/*
 * Connects LoginActivity to its layout. The constructor finds each required view under the root,
 * casts it to the field's type and stores it in the activity. It also gives the seven clickable
 * views debouncing listeners that call the matching click methods, and keeps those views here.
 * unbind detaches the listeners, drops the activity and view references, and refuses a second call
 * with an IllegalStateException.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.ui.widget.IconEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private LoginActivity target;

  /**
   * These seven are held only so unbind can remove their click listeners. Of them, only btn_close
   * is also written into the activity, as mCloseImg.
   */
  private View closeView;
  private View loginView;
  private View registerView;
  private View findPasswordView;
  private View wechatView;
  private View qqView;
  private View sinaView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a lookup and a listener. findRequiredView throws with the
    // given description if the id is not in the layout.
    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextInputLayout.class);
    target.mIconPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mIconPhone'", IconEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextInputLayout.class);
    target.mIconPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mIconPwd'", IconEditText.class);
    // btn_close is used twice: the cast view goes into mCloseImg, and the same view gets the
    // listener that calls clickClose.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseImg' and method 'clickClose'");
    target.mCloseImg = Utils.castView(view, R.id.btn_close, "field 'mCloseImg'", ImageButton.class);
    closeView = view;
    // The debouncing base class keeps a quick double tap from calling the handler twice. target is
    // final so the anonymous listener can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", CoordinatorLayout.class);
    // This view and the five after it have no field in the activity, so the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_password, "method 'clickFindPassword'");
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'clickWechat'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'clickQQ'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'clickSina'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSina();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mIconPhone = null;
    target.mPassword = null;
    target.mIconPwd = null;
    target.mCloseImg = null;
    target.mLoginLayout = null;

    // Removing each listener lets go of the anonymous class, and so of the activity it captured,
    // from views that may outlive this binding.
    closeView.setOnClickListener(null);
    closeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
  }
}
