/*
 * View binding for IdentitySelectionMainActivity: the constructor looks up the title bar and the
 * four images in the source view and assigns them to the activity's fields, and unbind nulls them
 * again. The binding holds the target until unbind, which may run only once.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class IdentitySelectionMainActivity_ViewBinding<T extends IdentitySelectionMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IdentitySelectionMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mIvCarMasterIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_master_icon, "field 'mIvCarMasterIcon'", ImageView.class);
    target.mIvCarMaster = Utils.findRequiredViewAsType(source, R.id.iv_car_master, "field 'mIvCarMaster'", ImageView.class);
    target.mIvCarRentIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_rent_icon, "field 'mIvCarRentIcon'", ImageView.class);
    target.mIvCarRent = Utils.findRequiredViewAsType(source, R.id.iv_car_rent, "field 'mIvCarRent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mIvCarMasterIcon = null;
    target.mIvCarMaster = null;
    target.mIvCarRentIcon = null;
    target.mIvCarRent = null;

    this.target = null;
  }
}
