/*
 * Wires the activity's @BindView fields to views under a given root and clears them again on
 * unbind. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws if a view is missing or of the wrong class, and assigns the result straight to the
 * target's fields. unbind nulls the same fields and drops the target reference, and because it
 * checks for a null target it may be called only once per binding.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class CarPlaceNoLockDetailActivity_ViewBinding<T extends CarPlaceNoLockDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The target fields are package-private, so this class must stay in the activity's package; each
   * lookup passes a field description that appears in the error when the view cannot be found.
   */
  @UiThread
  public CarPlaceNoLockDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mTvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'mTvCarPlaceName'", TextView.class);
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'mTvCarAddress'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mIvChangeCarPlace = Utils.findRequiredViewAsType(source, R.id.iv_change_car_place, "field 'mIvChangeCarPlace'", ImageView.class);
    target.mTvCarPlaceValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_value, "field 'mTvCarPlaceValue'", TextView.class);
    target.mLlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.ll_attribute_unit1, "field 'mLlAttributeUnit1'", LinearLayout.class);
    target.mTvUserableTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_userable_time_value, "field 'mTvUserableTimeValue'", TextView.class);
    target.mTvTvCarPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_car_price_value, "field 'mTvTvCarPriceValue'", TextView.class);
    target.mTvCarUsageCriteria1 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteria1, "field 'mTvCarUsageCriteria1'", TextView.class);
    target.mTvCarUsageCriteri2 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteri2, "field 'mTvCarUsageCriteri2'", TextView.class);
    target.mIvImmediateUse = Utils.findRequiredViewAsType(source, R.id.iv_immediate_use, "field 'mIvImmediateUse'", TextView.class);
    target.mTvApplyVisitor = Utils.findRequiredViewAsType(source, R.id.tv_apply_visitor, "field 'mTvApplyVisitor'", TextView.class);
    target.rlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.rl_attribute_unit1, "field 'rlAttributeUnit1'", RelativeLayout.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding the activity no longer holds these views, and any later use of them from the
    // activity throws NullPointerException.
    target.mTopView = null;
    target.mTvCarPlaceName = null;
    target.mTvCarAddress = null;
    target.mTvCarNumber = null;
    target.mIvChangeCarPlace = null;
    target.mTvCarPlaceValue = null;
    target.mLlAttributeUnit1 = null;
    target.mTvUserableTimeValue = null;
    target.mTvTvCarPriceValue = null;
    target.mTvCarUsageCriteria1 = null;
    target.mTvCarUsageCriteri2 = null;
    target.mIvImmediateUse = null;
    target.mTvApplyVisitor = null;
    target.rlAttributeUnit1 = null;
    target.tvQrcode = null;

    // Clearing target last is what makes the null check above fire on repeated calls.
    this.target = null;
  }
}
