/*
 * Connects SettingActivity's fields, click handlers and colour fields to views found in the source
 * view tree. Each of the five clickable views is looked up as required, cast to its field type,
 * stored in the activity and given a debouncing listener that calls the matching handler, and the
 * two colour ints are resolved from the source view's context. The view references are also kept
 * here so that unbind can remove each listener and then clear both the activity fields and its own
 * references.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.ui.widget.SettingRowView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewBtnClearCache;

  private View viewBtnPersonalInfo;

  private View viewSwitchSendSound;

  private View viewBtnAbout;

  private View viewBtnLogout;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, and castView fails
    // if the view is not of the expected class, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "field 'mBtnClearCache' and method 'clearCache'");
    target.mBtnClearCache = Utils.castView(view, R.id.btn_clear_cache, "field 'mBtnClearCache'", SettingRowView.class);
    viewBtnClearCache = view;
    // The debouncing listener collapses rapid repeated taps, so clearCache is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_info, "field 'mBtnPersonalInfo' and method 'updatePersonalInfo'");
    target.mBtnPersonalInfo = Utils.castView(view, R.id.btn_personal_info, "field 'mBtnPersonalInfo'", TextView.class);
    viewBtnPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePersonalInfo();
      }
    });
    // The switch gets a plain click listener, so ClickSendSound runs on each tap while the switch
    // toggles its own checked state.
    view = Utils.findRequiredView(source, R.id.switch_send_sound, "field 'btnSendSound' and method 'ClickSendSound'");
    target.btnSendSound = Utils.castView(view, R.id.switch_send_sound, "field 'btnSendSound'", SwitchCompat.class);
    viewSwitchSendSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickSendSound();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'mBtnAbout' and method 'ClickAbout'");
    target.mBtnAbout = Utils.castView(view, R.id.btn_about, "field 'mBtnAbout'", TextView.class);
    viewBtnAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'clickLogout'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", TextView.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout();
      }
    });

    // Colours are resolved once, at bind time, from the source view's context;
    // ContextCompat.getColor gives the same result across API levels.
    Context context = source.getContext();
    target.color_4d4d4d = ContextCompat.getColor(context, R.color.color_4d4d4d);
    target.color_999999 = ContextCompat.getColor(context, R.color.color_999999);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the rest makes a second unbind throw instead of touching
    // already-cleared fields.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClearCache = null;
    target.mBtnPersonalInfo = null;
    target.btnSendSound = null;
    target.mBtnAbout = null;
    target.mBtnLogout = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    viewBtnClearCache.setOnClickListener(null);
    viewBtnClearCache = null;
    viewBtnPersonalInfo.setOnClickListener(null);
    viewBtnPersonalInfo = null;
    viewSwitchSendSound.setOnClickListener(null);
    viewSwitchSendSound = null;
    viewBtnAbout.setOnClickListener(null);
    viewBtnAbout = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
