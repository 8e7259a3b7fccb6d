/*
 * Binds and releases the four views of a transaction row. The constructor writes the time, type
 * icon, amount and type label views found in the row into the holder. unbind nulls all four and
 * then drops the holder reference, and a second call throws because target is already null.
 */
package com.rensatia.meilv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class DealDetailAdapter$DynamicHolder_ViewBinding<T extends DealDetailAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealDetailAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if item_deal_detail lacks the id or holds another view type.
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.ivDealType = Utils.findRequiredViewAsType(source, R.id.iv_deal_type, "field 'ivDealType'", ImageView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDealTime = null;
    target.ivDealType = null;
    target.tvDealNum = null;
    target.tvDealType = null;

    this.target = null;
  }
}
