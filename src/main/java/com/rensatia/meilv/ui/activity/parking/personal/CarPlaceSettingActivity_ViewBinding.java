/*
 * Connects each view field of CarPlaceSettingActivity to its view in the inflated layout and later
 * clears those fields. The constructor looks up every id in source, casts the view to the field's
 * type and assigns it. unbind sets the same fields to null and drops the target, so it can run
 * only once per binding. The field list here has to match the activity's @BindView fields one for
 * one.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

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
 * Generic in T, so a subclass of the activity can be bound by this same class.
 */
public class CarPlaceSettingActivity_ViewBinding<T extends CarPlaceSettingActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public CarPlaceSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another type. A layout change that removes or retypes any of
    // these ids therefore fails here, when the screen starts, rather than later as a null field.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mIvCarPlaceDetail = Utils.findRequiredViewAsType(source, R.id.iv_car_place_detail, "field 'mIvCarPlaceDetail'", ImageView.class);
    target.mTvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'mTvCarPlaceName'", TextView.class);
    target.mTvCarPlaceAttribute = Utils.findRequiredViewAsType(source, R.id.tv_car_place_attribute, "field 'mTvCarPlaceAttribute'", TextView.class);
    target.mLlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.ll_attribute_unit1, "field 'mLlAttributeUnit1'", LinearLayout.class);
    target.mTvCarCost = Utils.findRequiredViewAsType(source, R.id.tv_car_cost, "field 'mTvCarCost'", TextView.class);
    target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
    target.mTvUnitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'mTvUnitPrice2'", TextView.class);
    target.mTvUserableTime = Utils.findRequiredViewAsType(source, R.id.tv_userable_time, "field 'mTvUserableTime'", TextView.class);
    target.mTvEveryDay = Utils.findRequiredViewAsType(source, R.id.tv_every_day, "field 'mTvEveryDay'", TextView.class);
    target.mIvWorkDay = Utils.findRequiredViewAsType(source, R.id.iv_work_day, "field 'mIvWorkDay'", ImageView.class);
    target.mIvWeekend = Utils.findRequiredViewAsType(source, R.id.iv_weekend, "field 'mIvWeekend'", ImageView.class);
    target.mLlUseTimeType = Utils.findRequiredViewAsType(source, R.id.ll_use_time_type, "field 'mLlUseTimeType'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'mTvTimeCount'", TextView.class);
    target.mIvTimeRange = Utils.findRequiredViewAsType(source, R.id.iv_time_range, "field 'mIvTimeRange'", ImageView.class);
    target.mLlTimeCount = Utils.findRequiredViewAsType(source, R.id.ll_time_count, "field 'mLlTimeCount'", LinearLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mIvSure = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'mIvSure'", ImageView.class);
    // Each lookup is independent of the others, so the order of these assignments does not change
    // the result.
    target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", TextView.class);
    target.tvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
    target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    target.rlCarPlaceSetting = Utils.findRequiredViewAsType(source, R.id.rl_car_place_setting, "field 'rlCarPlaceSetting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the activity's references to its views. After unbinding, any
    // access to them throws a NullPointerException instead of reaching a stale view.
    target.mTopView = null;
    target.mIvCarPlaceDetail = null;
    target.mTvCarPlaceName = null;
    target.mTvCarPlaceAttribute = null;
    target.mLlAttributeUnit1 = null;
    target.mTvCarCost = null;
    target.mTvUnitPrice = null;
    target.mTvUnitPrice2 = null;
    target.mTvUserableTime = null;
    target.mTvEveryDay = null;
    target.mIvWorkDay = null;
    target.mIvWeekend = null;
    target.mLlUseTimeType = null;
    target.mTvStartTime = null;
    target.mTvTimeCount = null;
    target.mIvTimeRange = null;
    target.mLlTimeCount = null;
    target.mTvEndTime = null;
    target.mIvSure = null;
    target.ivParkingspacesNonactivated = null;
    target.tvNotOpen = null;
    target.tvPlaceRentalGuide = null;
    target.rlNotSettingCarplace = null;
    target.rlCarPlaceSetting = null;

    // The target is cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
