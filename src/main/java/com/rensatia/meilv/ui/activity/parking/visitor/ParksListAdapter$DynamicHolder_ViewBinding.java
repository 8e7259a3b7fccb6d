/*
 * Connects the two text fields of a ParksListAdapter row holder to their views, and clears them
 * again on unbind.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class ParksListAdapter$DynamicHolder_ViewBinding<T extends ParksListAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ParksListAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view id is missing or has a different type, so a layout
    // change fails right away rather than leaving a null field.
    target.tvItemParkName = Utils.findRequiredViewAsType(source, R.id.tv_itemparking_name, "field 'tvItemParkName'", TextView.class);
    target.tvParkDistance = Utils.findRequiredViewAsType(source, R.id.tv_parking_distance, "field 'tvParkDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemParkName = null;
    target.tvParkDistance = null;

    this.target = null;
  }
}
