/*
 * Connects an HyListAdapter.OrderHolder to the views of one list row. The constructor looks up
 * eight views in the row by id and stores them in the holder's fields, and unbind later clears
 * them. The two must be called in that order, and unbind works only once.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class HyListAdapter$OrderHolder_ViewBinding<T extends HyListAdapter.OrderHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public HyListAdapter$OrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the given
    // class, and the quoted field name appears in that message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvXufei = Utils.findRequiredViewAsType(source, R.id.tv_xufei, "field 'tvXufei'", TextView.class);
    target.tvCar1 = Utils.findRequiredViewAsType(source, R.id.item_car1, "field 'tvCar1'", TextView.class);
    target.tvCar2 = Utils.findRequiredViewAsType(source, R.id.item_car2, "field 'tvCar2'", TextView.class);
    target.tvCar3 = Utils.findRequiredViewAsType(source, R.id.item_car3, "field 'tvCar3'", TextView.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.item_district_name, "field 'tvQuyu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_enddate, "field 'tvTime'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_itme, "field 'rl_item'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the row's views be released while the holder object stays
    // alive.
    target.tvPhone = null;
    target.tvXufei = null;
    target.tvCar1 = null;
    target.tvCar2 = null;
    target.tvCar3 = null;
    target.tvQuyu = null;
    target.tvTime = null;
    target.rl_item = null;

    this.target = null;
  }
}
