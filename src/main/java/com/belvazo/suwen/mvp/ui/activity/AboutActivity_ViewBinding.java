/*
 * Links AboutActivity to its layout. The constructor finds the version_name TextView under the
 * given root and stores it in the activity's field. unbind clears that field; a second call throws
 * because the target is already null.
 */
package com.belvazo.suwen.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mVersioinName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'mVersioinName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersioinName = null;
  }
}
