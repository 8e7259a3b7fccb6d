/*
 * Binds InputCarNumMasterActivity's four view fields to views looked up by id in a source view,
 * and clears them again on unbind. The constructor needs the layout already inflated into source,
 * and unbind may run only once, after which the fields are null.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class InputCarNumMasterActivity_ViewBinding<T extends InputCarNumMasterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InputCarNumMasterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the requested type, so a layout lacking any of these four views
    // fails here.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.civ_input, "field 'mInputView'", InputView.class);
    target.lockTypeButton = Utils.findRequiredViewAsType(source, R.id.lock_type,
        "field 'lockTypeButton'", RadioButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mTvSure = null;
    target.mInputView = null;
    target.lockTypeButton = null;
  }
}
