/*
 * Connects a nearby-parking row holder to its name and distance views and later releases them.
 * unbind nulls both fields and the holder reference, and throws if called again.
 */
package com.rensatia.meilv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class NearParkingAdapter$DynamicHolder_ViewBinding<T extends NearParkingAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearParkingAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The name field maps to tv_itemparking_name. Each lookup throws if item_parking_nearby lacks
    // the id or has another view type.
    target.tvItemParkName = Utils.findRequiredViewAsType(source, R.id.tv_itemparking_name, "field 'tvItemParkName'", TextView.class);
    target.tvParkDistance = Utils.findRequiredViewAsType(source, R.id.tv_parking_distance, "field 'tvParkDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemParkName = null;
    target.tvParkDistance = null;

    this.target = null;
  }
}
