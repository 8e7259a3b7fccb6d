/*
 * Connects a coupon row holder to its eight views. The constructor finds each id in the row and
 * writes it into the holder's field, and unbind sets each field back to null before dropping the
 * holder. The holder constructor reads ivCouponStatus right after binding, so that view must be
 * assigned here first.
 */
package com.rensatia.meilv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class CouponAdapter$DynamicHolder_ViewBinding<T extends CouponAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponExplanation = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explanation, "field 'tvCouponExplanation'", TextView.class);
    target.tvCouponDeadline = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deadline, "field 'tvCouponDeadline'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvRMBUnit = Utils.findRequiredViewAsType(source, R.id.tv_rmb_unit, "field 'tvRMBUnit'", TextView.class);
    // Every lookup here throws if its id is missing or has another view type, so
    // item_my_coupon_new must hold all eight.
    target.mLlCouponDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mLlCouponDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding can be released once; after that target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponDesc = null;
    target.tvCouponExplanation = null;
    target.tvCouponDeadline = null;
    target.ivCouponStatus = null;
    target.tvCode = null;
    target.tvDiscountText = null;
    target.tvRMBUnit = null;
    target.mLlCouponDetails = null;

    this.target = null;
  }
}
