/*
 * Looks up each view of CarPlaceVirtualDetailActivity by id inside the source view and assigns it
 * to the matching field, then sets those fields back to null on unbind. The constructor must run
 * before the activity touches any bound view, and unbind may run only once.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class CarPlaceVirtualDetailActivity_ViewBinding<T extends CarPlaceVirtualDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public CarPlaceVirtualDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // from the layout or the view has a different type, so a layout change shows up at bind time.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mTvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'mTvParkAddress'", TextView.class);
    target.mTvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'mTvCarPlaceName'", TextView.class);
    target.mTvCarPlaceValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_value, "field 'mTvCarPlaceValue'", TextView.class);
    target.mTvUserableTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_userable_time_value, "field 'mTvUserableTimeValue'", TextView.class);
    target.mTvCarUsageCriteria1 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteria1, "field 'mTvCarUsageCriteria1'", TextView.class);
    target.mTvCarUsageCriteri2 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteri2, "field 'mTvCarUsageCriteri2'", TextView.class);
    target.mIvNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'mIvNavigation'", TextView.class);
    target.ivImmediateUse = Utils.findRequiredViewAsType(source, R.id.iv_immediate_use, "field 'ivImmediateUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopView = null;
    target.mTvParkAddress = null;
    target.mTvCarPlaceName = null;
    target.mTvCarPlaceValue = null;
    target.mTvUserableTimeValue = null;
    target.mTvCarUsageCriteria1 = null;
    target.mTvCarUsageCriteri2 = null;
    target.mIvNavigation = null;
    target.ivImmediateUse = null;

    // Dropping the reference lets the activity be released and makes any later unbind hit the
    // check above.
    this.target = null;
  }
}
