/*
 * Assigns the nine view fields of a SwGridLayout from views found by id in a source view, and sets
 * them back to null on unbind. The constructor does all the binding at once. unbind may run only
 * once per binding: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.suwen.R;

public class SwGridLayout_ViewBinding implements Unbinder {
  private SwGridLayout target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws when the id is missing from
   * source or the view has the wrong type. The quoted field name goes into the error message. A
   * construction that completes therefore leaves all nine fields set.
   */
  @UiThread
  public SwGridLayout_ViewBinding(SwGridLayout target, View source) {
    this.target = target;

    target.mIvShichenImg = Utils.findRequiredViewAsType(source, R.id.shichen_img, "field 'mIvShichenImg'", ImageView.class);
    target.mIvJieqiImg = Utils.findRequiredViewAsType(source, R.id.jieqi_img, "field 'mIvJieqiImg'", ImageView.class);
    target.mIvYearImg = Utils.findRequiredViewAsType(source, R.id.year_img, "field 'mIvYearImg'", ImageView.class);
    target.mTvShichenNm = Utils.findRequiredViewAsType(source, R.id.shichen_name, "field 'mTvShichenNm'", TextView.class);
    target.mTvJieqiNm = Utils.findRequiredViewAsType(source, R.id.jieqi_name, "field 'mTvJieqiNm'", TextView.class);
    target.mTvYearNm = Utils.findRequiredViewAsType(source, R.id.year_name, "field 'mTvYearNm'", TextView.class);
    target.mTvShichenDetail = Utils.findRequiredViewAsType(source, R.id.shichen_detail, "field 'mTvShichenDetail'", TextView.class);
    target.mTvJieqiDetail = Utils.findRequiredViewAsType(source, R.id.jieqi_detail, "field 'mTvJieqiDetail'", TextView.class);
    target.mTvYearDetail = Utils.findRequiredViewAsType(source, R.id.year_detail, "field 'mTvYearDetail'", TextView.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and this.target is nulled before the fields are cleared. A repeated
    // unbind therefore hits the null check and throws instead of clearing twice.
    SwGridLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShichenImg = null;
    target.mIvJieqiImg = null;
    target.mIvYearImg = null;
    target.mTvShichenNm = null;
    target.mTvJieqiNm = null;
    target.mTvYearNm = null;
    target.mTvShichenDetail = null;
    target.mTvJieqiDetail = null;
    target.mTvYearDetail = null;
  }
}
