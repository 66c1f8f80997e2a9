/*
 * Connects RegisteredActivity's fields and click handlers to views found in the source view tree.
 * The constructor looks up each required id, casts it and stores it in the activity, and puts
 * debouncing click listeners on btn_modify and btn_register; btn_register is only a click target
 * and gets no field. unbind reverses every step and can run only once.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View viewBtnModify;

  private View viewBtnRegister;

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id, so a missing view
    // is caught at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onClickBtnModify'");
    target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", Button.class);
    viewBtnModify = view;
    // The debouncing listener collapses rapid repeated taps into one call to onClickBtnModify.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnModify();
      }
    });
    target.iconPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'iconPhone'", IconEditText.class);
    target.iconCode = Utils.findRequiredViewAsType(source, R.id.icon_code, "field 'iconCode'", IconEditText.class);
    target.iconPwd = Utils.findRequiredViewAsType(source, R.id.icon_password, "field 'iconPwd'", IconEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickBtnRigister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnRigister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of nulling fields twice.
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnModify = null;
    target.iconPhone = null;
    target.iconCode = null;
    target.iconPwd = null;

    // Listeners are removed because they capture the activity and would otherwise keep it
    // reachable through the views.
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
