// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.operation.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MasterOperationPlaceFragment's car place panel, nineteen views in all. Six of them,
 * iv_weekend, iv_work_day, tv_start_time, tv_end_time, iv_sure and tv_every_day, also forward
 * clicks to the single onViewClicked(View), which has to branch on the view it receives.
 */
public class MasterOperationPlaceFragment_ViewBinding implements Unbinder {
  private MasterOperationPlaceFragment target;

  /**
   * The six view fields keep, in order, the iv_weekend, iv_work_day, tv_start_time, tv_end_time,
   * iv_sure and tv_every_day views. This lets unbind remove their listeners after the fragment's
   * own fields have been nulled.
   */
  private View view2131231230;

  private View view2131231229;

  private View view2131231232;

  private View view2131231236;

  private View view2131231237;

  private View view2131231228;

  @UiThread
  public MasterOperationPlaceFragment_ViewBinding(final MasterOperationPlaceFragment target,
      View source) {
    this.target = target;

    View view;
    // Plain typed lookups throw, naming the field, when the id is missing or the view has another
    // type. topView has to be a ParkTopView, not just any view.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    target.rlCarPlaceSetting = Utils.findRequiredViewAsType(source, R.id.rl_car_place_setting, "field 'rlCarPlaceSetting'", RelativeLayout.class);
    target.tvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'tvCarPlaceName'", TextView.class);
    target.tvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.ivCarPlaceDetail = Utils.findRequiredViewAsType(source, R.id.iv_car_place_detail, "field 'ivCarPlaceDetail'", ImageView.class);
    target.tvCarAtteibute = Utils.findRequiredViewAsType(source, R.id.tv_car_atteibute, "field 'tvCarAtteibute'", TextView.class);
    // Clickable views are found as plain views first, so the same object can take the listener,
    // and are then cast for the field. The description names both the field and the method, so an
    // error message points at either use.
    view = Utils.findRequiredView(source, R.id.iv_weekend, "field 'ivWeekend' and method 'onViewClicked'");
    target.ivWeekend = Utils.castView(view, R.id.iv_weekend, "field 'ivWeekend'", ImageView.class);
    view2131231230 = view;
    // DebouncingOnClickListener ignores repeat taps until it re-enables on a later main-thread
    // pass, so fast double taps on these controls reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_day, "field 'ivWorkDay' and method 'onViewClicked'");
    target.ivWorkDay = Utils.castView(view, R.id.iv_work_day, "field 'ivWorkDay'", ImageView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
    // tv_start_time and tv_end_time are TextViews, yet they take clicks like the image buttons and
    // share the same handler.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPlaceRentalGuide and tvUnitPrice2 are bound for display only, with no listener.
    target.tvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
    target.tvUnitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'tvUnitPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_every_day, "field 'tvEveryDay' and method 'onViewClicked'");
    target.tvEveryDay = Utils.castView(view, R.id.tv_every_day, "field 'tvEveryDay'", TextView.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterOperationPlaceFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are nulled, so fragment code that touches them after unbind sees null
    // rather than a detached view.
    target.topView = null;
    target.rlNotSettingCarplace = null;
    target.rlCarPlaceSetting = null;
    target.tvCarPlaceName = null;
    target.tvParkAddress = null;
    target.tvUnitPrice = null;
    target.tvCarCode = null;
    target.ivCarPlaceDetail = null;
    target.tvCarAtteibute = null;
    target.ivWeekend = null;
    target.ivWorkDay = null;
    target.ivParkingspacesNonactivated = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivSure = null;
    target.tvPlaceRentalGuide = null;
    target.tvUnitPrice2 = null;
    target.tvEveryDay = null;
    target.tvNotOpen = null;

    // Listeners are removed in the same order they were attached. Each captured the fragment, and
    // leaving them set would let the views keep it reachable.
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
