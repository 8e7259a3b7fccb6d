/*
 * Wires the view fields of ParkingMainActivity to their layout views and clears them again. The
 * constructor looks up each field by id under the given root view and casts it to the declared
 * type; Butter Knife's findRequiredViewAsType throws an exception naming the field if the view is
 * missing or has another type. unbind sets every field to null and then clears the target, so the
 * views are released and a second call fails.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.NoScrollViewPager;

public class ParkingMainActivity_ViewBinding<T extends ParkingMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParkingMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mRbMainFindPlace = Utils.findRequiredViewAsType(source, R.id.rb_main_find_place, "field 'mRbMainFindPlace'", RadioButton.class);
    target.mRbMainOperationPlace = Utils.findRequiredViewAsType(source, R.id.rb_main_operation_place, "field 'mRbMainOperationPlace'", RadioButton.class);
    target.mRbMainMyOrder = Utils.findRequiredViewAsType(source, R.id.rb_main_my_order, "field 'mRbMainMyOrder'", RadioButton.class);
    target.mRbMainCenterPlace = Utils.findRequiredViewAsType(source, R.id.rb_main_center_place, "field 'mRbMainCenterPlace'", RadioButton.class);
    target.mRgMainMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'mRgMainMenu'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mRbMainFindPlace = null;
    target.mRbMainOperationPlace = null;
    target.mRbMainMyOrder = null;
    target.mRbMainCenterPlace = null;
    target.mRgMainMenu = null;

    this.target = null;
  }
}
