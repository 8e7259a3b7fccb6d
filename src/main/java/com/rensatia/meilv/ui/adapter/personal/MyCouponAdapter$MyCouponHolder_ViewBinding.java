/*
 * Binds the seven text and image views of a MyCouponAdapter.MyCouponHolder to its fields by id,
 * and unbind() nulls them all. The holder's ButterKnife.bind call finds this class by name. The
 * fields assigned here and the holder's @BindView fields must name the same ids and types.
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

public class MyCouponAdapter$MyCouponHolder_ViewBinding<T extends MyCouponAdapter.MyCouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponAdapter$MyCouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing id or wrong view type. The
    // exception names that field, and the later fields stay unset.
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponExplanation = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explanation, "field 'tvCouponExplanation'", TextView.class);
    target.tvCouponDeadline = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deadline, "field 'tvCouponDeadline'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvRMBUnit = Utils.findRequiredViewAsType(source, R.id.tv_rmb_unit, "field 'tvRMBUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), since target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponDesc = null;
    target.tvCouponExplanation = null;
    target.tvCouponDeadline = null;
    target.ivCouponStatus = null;
    target.tvCode = null;
    target.tvDiscountText = null;
    target.tvRMBUnit = null;

    this.target = null;
  }
}
