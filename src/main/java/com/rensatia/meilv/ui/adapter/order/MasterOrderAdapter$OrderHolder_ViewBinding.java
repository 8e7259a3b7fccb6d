/*
 * Binds the seven views of a parking-order row on a MasterOrderAdapter.OrderHolder: the
 * constructor finds each one by id in the row view, checks its class and stores it in the matching
 * holder field, and unbind clears the holder reference and then every field.
 */
package com.rensatia.meilv.ui.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class MasterOrderAdapter$OrderHolder_ViewBinding<T extends MasterOrderAdapter.OrderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MasterOrderAdapter$OrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row view or the view has another class,
    // and the error names the field, so the row layout has to contain all seven ids.
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'mTvOutTime'", TextView.class);
    target.mTvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'mTvTimeCount'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mIvOrderDetail = Utils.findRequiredViewAsType(source, R.id.iv_order_detail, "field 'mIvOrderDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding no longer refers to the holder.
    this.target = null;

    target.mTvCarNumber = null;
    target.mTvUsername = null;
    target.mTvInTime = null;
    target.mTvOutTime = null;
    target.mTvTimeCount = null;
    target.mTvOrderPrice = null;
    target.mIvOrderDetail = null;
  }
}
