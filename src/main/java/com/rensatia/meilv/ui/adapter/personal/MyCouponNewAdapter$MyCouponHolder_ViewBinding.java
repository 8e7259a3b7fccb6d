/*
 * Connects a MyCouponNewAdapter.MyCouponHolder to the six text views of one coupon row, looking
 * each one up by id under the given root view, and later releases them. The constructor fills the
 * holder's fields. unbind sets those fields and the stored target to null, so it can run only once
 * for each binding.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class MyCouponNewAdapter$MyCouponHolder_ViewBinding<T extends MyCouponNewAdapter.MyCouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponNewAdapter$MyCouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so the layout must contain all six ids.
    target.tvCouponLNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponLNum'", TextView.class);
    target.tvCouponL1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_left1, "field 'tvCouponL1'", TextView.class);
    target.tvCouponL2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_left2, "field 'tvCouponL2'", TextView.class);
    target.tvCouponR1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_right1, "field 'tvCouponR1'", AppCompatTextView.class);
    target.tvCouponR2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_right2, "field 'tvCouponR2'", TextView.class);
    target.tvCouponR3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_right3, "field 'tvCouponR3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponLNum = null;
    target.tvCouponL1 = null;
    target.tvCouponL2 = null;
    target.tvCouponR1 = null;
    target.tvCouponR2 = null;
    target.tvCouponR3 = null;

    this.target = null;
  }
}
