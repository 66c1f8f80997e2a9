/*
 * Connects ForgetActivity to its layout. The constructor stores the modify button and the three
 * IconEditText wrappers in the activity's fields, and routes taps on btn_modify and btn_commit
 * through debouncing listeners to onClickBtnModify and onClickBtnCommit. unbind clears those
 * fields, detaches both listeners and throws if called a second time.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.ui.widget.IconEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Kept only so unbind can detach the two click listeners.
   */
  private View modifyView;
  private View commitView;

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // The modify button needs both a typed field and a listener, so it is looked up once as a
    // plain view and cast afterwards. findRequiredView throws with the given description if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onClickBtnModify'");
    target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", Button.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnModify();
      }
    });
    target.iconPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'iconPhone'", IconEditText.class);
    target.iconCode = Utils.findRequiredViewAsType(source, R.id.icon_code, "field 'iconCode'", IconEditText.class);
    target.iconPwd = Utils.findRequiredViewAsType(source, R.id.icon_password, "field 'iconPwd'", IconEditText.class);
    // btn_commit has no field in the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickBtnCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnModify = null;
    target.iconPhone = null;
    target.iconCode = null;
    target.iconPwd = null;

    // Removing each listener lets go of the anonymous class, which holds the activity.
    modifyView.setOnClickListener(null);
    modifyView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
