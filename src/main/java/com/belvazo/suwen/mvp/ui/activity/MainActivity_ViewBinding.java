/*
 * Connects MainActivity's view fields to views found by id inside the given source view, and wires
 * the refresh image to clickCurJeqi through a debouncing click listener. unbind reverses this by
 * setting every bound field to null and removing the click listener; a second unbind throws
 * because the target is already cleared. The activity's fade and countdown callbacks check some of
 * these fields for null because they can run after unbind.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.ui.widget.CircleLayout;
import com.belvazo.suwen.mvp.ui.widget.CustomNestedScrollView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivRefreshView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is missing or the view has
    // the wrong type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomNestedScrollView.class);
    target.mJieqiView = Utils.findRequiredViewAsType(source, R.id.jieqi_view, "field 'mJieqiView'", RelativeLayout.class);
    target.mjieqiHead = Utils.findRequiredViewAsType(source, R.id.jieqi_head_all, "field 'mjieqiHead'", RelativeLayout.class);
    target.mIvBkg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'mIvBkg'", ImageView.class);
    target.mCircleMenu = Utils.findRequiredViewAsType(source, R.id.circle_menu, "field 'mCircleMenu'", CircleLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'clickCurJeqi'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    ivRefreshView = view;
    // The debouncing listener drops further clicks that arrive right after one, on top of the
    // activity's own two-second throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCurJeqi();
      }
    });
    target.mTvNextJqName = Utils.findRequiredViewAsType(source, R.id.tv_next_jq_name, "field 'mTvNextJqName'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day1, "field 'mDay'", TextView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour1, "field 'mHour'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute1, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second1, "field 'mSecond'", TextView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mIvShareQR = Utils.findRequiredViewAsType(source, R.id.share_qr, "field 'mIvShareQR'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mJieqiView = null;
    target.mjieqiHead = null;
    target.mIvBkg = null;
    target.mCircleMenu = null;
    target.mIvRefresh = null;
    target.mTvNextJqName = null;
    target.mDay = null;
    target.mHour = null;
    target.mMinute = null;
    target.mSecond = null;
    target.mNavigationView = null;
    target.mIvShareQR = null;

    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
