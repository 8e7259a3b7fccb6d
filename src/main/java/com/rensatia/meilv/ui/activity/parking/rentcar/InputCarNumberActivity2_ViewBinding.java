/*
 * Binds InputCarNumberActivity2's view fields from a source view and clears them again. The
 * constructor looks up each id with Butter Knife's Utils, casting to the field's type, and unbind
 * sets each field back to null.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class InputCarNumberActivity2_ViewBinding<T extends InputCarNumberActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public InputCarNumberActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mLlCarNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_number_container, "field 'mLlCarNumberContainer'", LinearLayout.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.civ_input, "field 'mInputView'", InputView.class);
    target.lockTypeButton = Utils.findRequiredViewAsType(source, R.id.lock_type, "field 'lockTypeButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mLlCarNumberContainer = null;
    target.mTvSure = null;
    target.mView = null;
    target.mInputView = null;
    target.lockTypeButton = null;

    // Dropping the target reference is what makes a repeated unbind throw.
    this.target = null;
  }
}
