/*
 * Assigns every view field of a CarPlaceDetailActivity from a root view by resource id, and clears
 * those fields again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when the view is missing or is not of the expected type; the string argument names the
 * field in that error. unbind sets the same fields to null and drops the target, so a second
 * unbind throws IllegalStateException.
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

/**
 * The type parameter lets the same binding fill the fields of any subclass of the activity.
 */
public class CarPlaceDetailActivity_ViewBinding<T extends CarPlaceDetailActivity> implements Unbinder {
  /**
   * Holds the activity being bound. It becomes null after unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public CarPlaceDetailActivity_ViewBinding(T target, View source) {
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
    target.mIvNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'mIvNavigation'", ImageView.class);
    target.mIvImmediateUse = Utils.findRequiredViewAsType(source, R.id.iv_immediate_use, "field 'mIvImmediateUse'", TextView.class);
    target.rlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.rl_attribute_unit1, "field 'rlAttributeUnit1'", RelativeLayout.class);
    target.ivMyParking = Utils.findRequiredViewAsType(source, R.id.iv_my_parking, "field 'ivMyParking'", ImageView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvCarPlaceAttribute = Utils.findRequiredViewAsType(source, R.id.tv_car_place_attribute, "field 'tvCarPlaceAttribute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is null once the first call completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that touches these fields gets null.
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
    target.mIvNavigation = null;
    target.mIvImmediateUse = null;
    target.rlAttributeUnit1 = null;
    target.ivMyParking = null;
    target.tvQrcode = null;
    target.tvVisitor = null;
    target.tvCarPlaceAttribute = null;

    this.target = null;
  }
}
