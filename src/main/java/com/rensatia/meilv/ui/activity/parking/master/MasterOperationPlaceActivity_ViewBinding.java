/*
 * Connects the annotated fields of MasterOperationPlaceActivity to views in a layout and later
 * releases them. The constructor looks each id up in source, checks the view's type and stores it
 * on target. Four of the views also get a debouncing click listener that forwards to
 * onViewClicked, and they are kept in fields so unbind can detach them. unbind clears every field
 * and listener and then drops target, so a second call throws.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class MasterOperationPlaceActivity_ViewBinding<T extends MasterOperationPlaceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View tvSetTimesView;

  private View ivSureView;

  private View ivUpAndDownView;

  private View tvCarNumberView;

  @UiThread
  public MasterOperationPlaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type, so the layout and the field types must agree.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
    target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    target.tvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
    target.tvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'tvCarPlaceName'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.tvCarAtteibute = Utils.findRequiredViewAsType(source, R.id.tv_car_atteibute, "field 'tvCarAtteibute'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvUnitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'tvUnitPrice2'", TextView.class);
    // Views with click handlers are first found as plain View, so the same reference can be cast
    // for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_set_times, "field 'tvSetTimes' and method 'onViewClicked'");
    target.tvSetTimes = Utils.castView(view, R.id.tv_set_times, "field 'tvSetTimes'", TextView.class);
    tvSetTimesView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups without listeners.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.llsetprice = Utils.findRequiredViewAsType(source, R.id.ll_set_price, "field 'llsetprice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", TextView.class);
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_and_down, "field 'ivUpAndDown' and method 'onViewClicked'");
    target.ivUpAndDown = Utils.castView(view, R.id.iv_up_and_down, "field 'ivUpAndDown'", TextView.class);
    ivUpAndDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_number, "field 'tvSetCarNum' and method 'onViewClicked'");
    target.tvSetCarNum = Utils.castView(view, R.id.tv_car_number, "field 'tvSetCarNum'", TextView.class);
    tvCarNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCarPlaceSetting = Utils.findRequiredViewAsType(source, R.id.rl_car_place_setting, "field 'rlCarPlaceSetting'", RelativeLayout.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeat call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.topView = null;
    target.ivParkingspacesNonactivated = null;
    target.tvNotOpen = null;
    target.tvOpen = null;
    target.tvPlaceRentalGuide = null;
    target.rlNotSettingCarplace = null;
    target.tvParkAddress = null;
    target.tvCarPlaceName = null;
    target.tvCarCode = null;
    target.tvCarAtteibute = null;
    target.tvUnitPrice = null;
    target.tvUnitPrice2 = null;
    target.tvSetTimes = null;
    target.linear = null;
    target.llsetprice = null;
    target.ivSure = null;
    target.ivUpAndDown = null;
    target.tvSetCarNum = null;
    target.rlCarPlaceSetting = null;
    target.progressWheel = null;

    // Listeners are removed through the stored views because the matching target fields were just
    // cleared.
    tvSetTimesView.setOnClickListener(null);
    tvSetTimesView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    ivUpAndDownView.setOnClickListener(null);
    ivUpAndDownView = null;
    tvCarNumberView.setOnClickListener(null);
    tvCarNumberView = null;

    // Clearing target last is what makes the check at the top reject a second unbind.
    this.target = null;
  }
}
