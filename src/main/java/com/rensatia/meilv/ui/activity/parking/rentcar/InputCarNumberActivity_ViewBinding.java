/*
 * Binds InputCarNumberActivity's view fields from a source view, and unbind sets them back to
 * null. The fields are the top bar, seven EditTexts with ids et_number_01 to et_number_07, a
 * RelativeLayout, the earlier-plates label and container, the confirm text, a bare View and a
 * CustomInputView. Each lookup is a required, typed find through Butter Knife's Utils.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.CustomInputView;
import com.rensatia.meilv.widget.ParkTopView;

public class InputCarNumberActivity_ViewBinding<T extends InputCarNumberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InputCarNumberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    // The seven plate EditTexts are bound one per field, from et_number_01 through et_number_07,
    // in that order.
    target.mEtNumber01 = Utils.findRequiredViewAsType(source, R.id.et_number_01, "field 'mEtNumber01'", EditText.class);
    target.mEtNumber02 = Utils.findRequiredViewAsType(source, R.id.et_number_02, "field 'mEtNumber02'", EditText.class);
    target.mEtNumber03 = Utils.findRequiredViewAsType(source, R.id.et_number_03, "field 'mEtNumber03'", EditText.class);
    target.mEtNumber04 = Utils.findRequiredViewAsType(source, R.id.et_number_04, "field 'mEtNumber04'", EditText.class);
    target.mEtNumber05 = Utils.findRequiredViewAsType(source, R.id.et_number_05, "field 'mEtNumber05'", EditText.class);
    target.mEtNumber06 = Utils.findRequiredViewAsType(source, R.id.et_number_06, "field 'mEtNumber06'", EditText.class);
    target.mEtNumber07 = Utils.findRequiredViewAsType(source, R.id.et_number_07, "field 'mEtNumber07'", EditText.class);
    target.mRlInputCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_input_car_number, "field 'mRlInputCarNumber'", RelativeLayout.class);
    target.mTvBeforeUsed = Utils.findRequiredViewAsType(source, R.id.tv_before_used, "field 'mTvBeforeUsed'", TextView.class);
    target.mLlCarNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_number_container, "field 'mLlCarNumberContainer'", LinearLayout.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mCivInput = Utils.findRequiredViewAsType(source, R.id.civ_input, "field 'mCivInput'", CustomInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so any later call throws IllegalStateException instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mEtNumber01 = null;
    target.mEtNumber02 = null;
    target.mEtNumber03 = null;
    target.mEtNumber04 = null;
    target.mEtNumber05 = null;
    target.mEtNumber06 = null;
    target.mEtNumber07 = null;
    target.mRlInputCarNumber = null;
    target.mTvBeforeUsed = null;
    target.mLlCarNumberContainer = null;
    target.mTvSure = null;
    target.mView = null;
    target.mCivInput = null;

    this.target = null;
  }
}
