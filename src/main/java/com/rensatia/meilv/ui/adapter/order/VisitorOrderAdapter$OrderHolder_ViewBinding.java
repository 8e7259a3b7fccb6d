/*
 * Binds the ten views of an order row on a VisitorOrderAdapter.OrderHolder: the plate, location,
 * space number, time and type texts, the price container, and an action bar with send and cancel
 * buttons. The constructor looks each view up by id and class in the row view and stores it in the
 * holder; unbind clears the holder reference first and then every field.
 */
package com.rensatia.meilv.ui.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class VisitorOrderAdapter$OrderHolder_ViewBinding<T extends VisitorOrderAdapter.OrderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorOrderAdapter$OrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the row view or the view has another class,
    // and the error names the field, so the row layout has to contain all ten ids.
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'mTvCarLocation'", TextView.class);
    target.mTvCarPlaceNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number, "field 'mTvCarPlaceNumber'", TextView.class);
    target.mTvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'mTvTimeCount'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The price container and the action bar are bound as LinearLayouts, so the adapter can show
    // or hide each group of views with one call.
    target.llOrderPrice = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'llOrderPrice'", LinearLayout.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.tvsend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvsend'", TextView.class);
    target.tvcancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvcancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the holder.
    this.target = null;

    target.mTvCarNumber = null;
    target.mTvCarLocation = null;
    target.mTvCarPlaceNumber = null;
    target.mTvTimeCount = null;
    target.mTvOrderPrice = null;
    target.tvType = null;
    target.llOrderPrice = null;
    target.llAction = null;
    target.tvsend = null;
    target.tvcancel = null;
  }
}
