/*
 * Binds MyCouponActivity's title bar, empty view and coupon list from the source view, and clears
 * those three fields on unbind. Each lookup fails if its id is missing or if the view has another
 * type.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ShowAllRecyclerView;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.evGirt = Utils.findRequiredViewAsType(source, R.id.ev_girt, "field 'evGirt'", EmptyView.class);
    target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", ShowAllRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind meets the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.evGirt = null;
    target.rvGiftList = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
