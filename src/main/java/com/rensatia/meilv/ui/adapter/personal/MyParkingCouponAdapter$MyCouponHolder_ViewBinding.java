/*
 * Connects a MyParkingCouponAdapter.MyCouponHolder to the two image views and three text views of
 * a parking-coupon row, looking each one up by id under the given root view. Each lookup throws,
 * naming the field, if the id is missing or the view has another type. unbind sets those fields
 * and the stored target to null. A second call throws IllegalStateException because the target is
 * already null.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class MyParkingCouponAdapter$MyCouponHolder_ViewBinding<T extends MyParkingCouponAdapter.MyCouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyParkingCouponAdapter$MyCouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCouponPic = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pic, "field 'ivCouponPic'", ImageView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponExplanation = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explanation, "field 'tvCouponExplanation'", TextView.class);
    target.tvCouponDeadline = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deadline, "field 'tvCouponDeadline'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCouponPic = null;
    target.tvCouponDesc = null;
    target.tvCouponExplanation = null;
    target.tvCouponDeadline = null;
    target.ivCouponStatus = null;

    this.target = null;
  }
}
