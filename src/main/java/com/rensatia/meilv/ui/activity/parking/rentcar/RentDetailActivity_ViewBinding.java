/*
 * Assigns RentDetailActivity's widget fields from a layout root view and clears them in unbind.
 * Every lookup checks both the id and the widget class. No click listeners are attached here, so
 * unbind only has to null the fields and drop the target. unbind can run only once; a second call
 * throws.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class RentDetailActivity_ViewBinding<T extends RentDetailActivity> implements Unbinder {
  /**
   * Held until unbind; the null check there relies on this field being cleared at the end.
   */
  protected T target;

  /**
   * Each Utils lookup throws IllegalStateException when its id is missing under source or the
   * widget is not the given class. Because lookups run top to bottom, the first failure stops
   * binding and leaves the remaining fields unassigned.
   */
  @UiThread
  public RentDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'mTvCarAddress'", TextView.class);
    target.mTvCarPlaceNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number, "field 'mTvCarPlaceNumber'", TextView.class);
    target.mTvCarStopTime = Utils.findRequiredViewAsType(source, R.id.tv_car_stop_time, "field 'mTvCarStopTime'", TextView.class);
    target.mTvCarCost = Utils.findRequiredViewAsType(source, R.id.tv_car_cost, "field 'mTvCarCost'", TextView.class);
    // Types are checked against the class passed in, not the id prefix. rl_navigation here, and
    // iv_only_operation_lock below, must therefore be TextView instances in the layout.
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", TextView.class);
    target.mLlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.ll_attribute_unit1, "field 'mLlAttributeUnit1'", LinearLayout.class);
    target.mTvUserableTime = Utils.findRequiredViewAsType(source, R.id.tv_userable_time, "field 'mTvUserableTime'", TextView.class);
    target.mTvUserableTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_userable_time_value, "field 'mTvUserableTimeValue'", TextView.class);
    target.mTvCarStartTime = Utils.findRequiredViewAsType(source, R.id.tv_car_starttime, "field 'mTvCarStartTime'", TextView.class);
    target.mLlCarEndTime = Utils.findRequiredViewAsType(source, R.id.ll_car_endtime, "field 'mLlCarEndTime'", LinearLayout.class);
    target.mTvCarEndTime = Utils.findRequiredViewAsType(source, R.id.tv_car_endtime, "field 'mTvCarEndTime'", TextView.class);
    target.mTvTvCarPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_car_price_value, "field 'mTvTvCarPriceValue'", TextView.class);
    target.mTvCarUsageCriteria1 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteria1, "field 'mTvCarUsageCriteria1'", TextView.class);
    target.mTvCarUsageCriteri2 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteri2, "field 'mTvCarUsageCriteri2'", TextView.class);
    target.mIvOperationLock = Utils.findRequiredViewAsType(source, R.id.iv_operation_lock, "field 'mIvOperationLock'", ImageView.class);
    target.mIvCancelRent = Utils.findRequiredViewAsType(source, R.id.iv_cancel_rent, "field 'mIvCancelRent'", ImageView.class);
    target.mIvOnlyOperationLock = Utils.findRequiredViewAsType(source, R.id.iv_only_operation_lock, "field 'mIvOnlyOperationLock'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled, so the activity stops referencing the
    // widgets.
    target.mTopView = null;
    target.mTvCarAddress = null;
    target.mTvCarPlaceNumber = null;
    target.mTvCarStopTime = null;
    target.mTvCarCost = null;
    target.mRlNavigation = null;
    target.mLlAttributeUnit1 = null;
    target.mTvUserableTime = null;
    target.mTvUserableTimeValue = null;
    target.mTvCarStartTime = null;
    target.mLlCarEndTime = null;
    target.mTvCarEndTime = null;
    target.mTvTvCarPriceValue = null;
    target.mTvCarUsageCriteria1 = null;
    target.mTvCarUsageCriteri2 = null;
    target.mIvOperationLock = null;
    target.mIvCancelRent = null;
    target.mIvOnlyOperationLock = null;
    target.mTvOrderState = null;
    target.mTvCarNumber = null;

    // Clearing target arms the guard above for any later call.
    this.target = null;
  }
}
