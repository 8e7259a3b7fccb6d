/*
 * Binds the ShopLiveRoomsActivity's tab strip, pager and top bar fields to views found by id in
 * the given source view; it fails if any view is missing or has the wrong type. unbind nulls those
 * three fields and the target, and a second call throws IllegalStateException, so it must run
 * exactly once after construction.
 */
package com.rensatia.meilv.ui.activity.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class ShopLiveRoomsActivity_ViewBinding<T extends ShopLiveRoomsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopLiveRoomsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlCircleMenu = Utils.findRequiredViewAsType(source, R.id.tl_circle_menu, "field 'tlCircleMenu'", TabLayout.class);
    target.vpHotContent = Utils.findRequiredViewAsType(source, R.id.vp_hot_content, "field 'vpHotContent'", ViewPager.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlCircleMenu = null;
    target.vpHotContent = null;
    target.topView = null;

    this.target = null;
  }
}
