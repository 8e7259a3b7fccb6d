/*
 * Binds RentVirDetailActivity's widget fields from a layout root and wires the navigation text to
 * target.onViewClicked. unbind clears those fields, detaches the listener and drops the target,
 * and it can succeed only once.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class RentVirDetailActivity_ViewBinding<T extends RentVirDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the navigation listener after the activity's tvNavigation field has
   * been nulled.
   */
  private View view2131231697;

  /**
   * A missing id or a wrong widget class makes Utils throw IllegalStateException with the quoted
   * description. target is final so the listener can capture it.
   */
  @UiThread
  public RentVirDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.tvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'tvCarPlaceName'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    view2131231697 = view;
    // onViewClicked takes no arguments, so the clicked view p0 is dropped. The debouncing listener
    // ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parkAddress = Utils.findRequiredViewAsType(source, R.id.park_address, "field 'parkAddress'", TextView.class);
    target.rlparkAddress = Utils.findRequiredViewAsType(source, R.id.rlpark_address, "field 'rlparkAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.tvCarAddress = null;
    target.tvCarPlaceName = null;
    target.tvCarCode = null;
    target.tvCreateTime = null;
    target.tvUpdateTime = null;
    target.linear = null;
    target.tvNavigation = null;
    target.parkAddress = null;
    target.rlparkAddress = null;

    // The listener holds target, so removing it prevents a lingering view from keeping the
    // activity reachable.
    view2131231697.setOnClickListener(null);
    view2131231697 = null;

    this.target = null;
  }
}
