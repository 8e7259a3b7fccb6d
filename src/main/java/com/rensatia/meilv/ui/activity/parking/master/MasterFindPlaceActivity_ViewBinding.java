/*
 * Wires thirty-two view fields of MasterFindPlaceActivity to views looked up by id in a source
 * view, and nulls them all again on unbind. No click listeners are attached here; only references
 * are assigned, so any interaction is handled elsewhere. The binding keeps the target until
 * unbind, which can run once, since a second call throws.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.dialog.CircleProgress;

/**
 * The type parameter lets the same binding fill these inherited fields on any subclass of the
 * activity.
 */
public class MasterFindPlaceActivity_ViewBinding<T extends MasterFindPlaceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public MasterFindPlaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is missing or the view has another type; a failure part way leaves the
    // fields assigned before it set.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.titele_back, "field 'mTitleBack'", LinearLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTvLocationTxt = Utils.findRequiredViewAsType(source, R.id.tv_location_txt, "field 'mTvLocationTxt'", TextView.class);
    target.mTvLocationValue = Utils.findRequiredViewAsType(source, R.id.tv_location_value, "field 'mTvLocationValue'", TextView.class);
    target.mTvCarPlaceNumberTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number_txt, "field 'mTvCarPlaceNumberTxt'", TextView.class);
    target.mTvCarPlaceNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number_value, "field 'mTvCarPlaceNumberValue'", TextView.class);
    target.mTvCarPlacePriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_price_txt, "field 'mTvCarPlacePriceTxt'", TextView.class);
    target.mTvCarPlacePriceValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_price_value, "field 'mTvCarPlacePriceValue'", TextView.class);
    target.mTvTimeoutPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_timeout_price_txt, "field 'mTvTimeoutPriceTxt'", TextView.class);
    target.mTvTimeoutPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_timeout_price_value, "field 'mTvTimeoutPriceValue'", TextView.class);
    target.mTvCarPlaceUsertimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_usertime_txt, "field 'mTvCarPlaceUsertimeTxt'", TextView.class);
    target.mTvCarPlaceUsertimeValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_usertime_value, "field 'mTvCarPlaceUsertimeValue'", TextView.class);
    target.mRlCarPlaceInfo = Utils.findRequiredViewAsType(source, R.id.rl_car_place_info, "field 'mRlCarPlaceInfo'", RelativeLayout.class);
    target.mTvCarPlaceState = Utils.findRequiredViewAsType(source, R.id.tv_car_place_state, "field 'mTvCarPlaceState'", TextView.class);
    // Despite their names, the decline and rise lock fields are bound as TextView, so the layout
    // must declare these ids as TextView or a subclass.
    target.mRlDeclineLock = Utils.findRequiredViewAsType(source, R.id.rl_decline_lock, "field 'mRlDeclineLock'", TextView.class);
    target.mRlRiseLock = Utils.findRequiredViewAsType(source, R.id.rl_rise_lock, "field 'mRlRiseLock'", TextView.class);
    target.mIvParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'mIvParkingspacesNonactivated'", ImageView.class);
    target.mTvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'mTvPlaceRentalGuide'", TextView.class);
    target.mRlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'mRlNotSettingCarplace'", RelativeLayout.class);
    target.mSvSettingCarplace = Utils.findRequiredViewAsType(source, R.id.sv_setting_carplace, "field 'mSvSettingCarplace'", ScrollView.class);
    target.mIvUrgeToLeave = Utils.findRequiredViewAsType(source, R.id.iv_urge_to_leave, "field 'mIvUrgeToLeave'", ImageView.class);
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // tvNotOpen is checked as a LinearLayout and mIvSeeState as a TextView; the cast uses the
    // declared class, not the field's prefix.
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
    target.ivCarLockState = Utils.findRequiredViewAsType(source, R.id.iv_car_lock_state, "field 'ivCarLockState'", ImageView.class);
    target.ivCarBlackState = Utils.findRequiredViewAsType(source, R.id.iv_car_black_up, "field 'ivCarBlackState'", ImageView.class);
    // These title ids are the same ones MasterFindPlacesActivity binds for its title and action
    // button, so both layouts must provide views with them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.mIvSeeState = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'mIvSeeState'", TextView.class);
    target.llLockbg = Utils.findRequiredViewAsType(source, R.id.ll_lockbg, "field 'llLockbg'", RelativeLayout.class);
    // The lookup only checks that the view is an instance of the project's CircleProgress class.
    target.customProgress8 = Utils.findRequiredViewAsType(source, R.id.custom_progress8, "field 'customProgress8'", CircleProgress.class);
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Reading and then nulling target makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; code touching these
    // fields after unbind sees null.
    target.mTitleBack = null;
    target.mFlContainer = null;
    target.mTvLocationTxt = null;
    target.mTvLocationValue = null;
    target.mTvCarPlaceNumberTxt = null;
    target.mTvCarPlaceNumberValue = null;
    target.mTvCarPlacePriceTxt = null;
    target.mTvCarPlacePriceValue = null;
    target.mTvTimeoutPriceTxt = null;
    target.mTvTimeoutPriceValue = null;
    target.mTvCarPlaceUsertimeTxt = null;
    target.mTvCarPlaceUsertimeValue = null;
    target.mRlCarPlaceInfo = null;
    target.mTvCarPlaceState = null;
    target.mRlDeclineLock = null;
    target.mRlRiseLock = null;
    target.mIvParkingspacesNonactivated = null;
    target.mTvPlaceRentalGuide = null;
    target.mRlNotSettingCarplace = null;
    target.mSvSettingCarplace = null;
    target.mIvUrgeToLeave = null;
    target.tvEditInfo = null;
    target.progressWheel = null;
    target.tvOpen = null;
    target.tvNotOpen = null;
    target.ivCarLockState = null;
    target.ivCarBlackState = null;
    target.tvTitle = null;
    target.mIvSeeState = null;
    target.llLockbg = null;
    target.customProgress8 = null;
    target.mTvCall = null;
  }
}
