/*
 * Connects the views of the tenant parking-space operation layout to fields on the fragment, and
 * later disconnects them. The constructor looks up each view by resource ID inside the
 * already-inflated root view and assigns it to the matching field on the target. unbind sets those
 * same fields back to null so the fragment stops referencing the view tree. The two are meant to
 * be used as a pair: construct once after inflation, then unbind at most once, because a second
 * unbind throws.
 */
package com.rensatia.meilv.ui.fragment.operation.tenant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * The type bound lets a subclass of TenantOperationPlaceFragment reuse this binding, since it only
 * touches fields declared on that fragment type.
 */
public class TenantOperationPlaceFragment_ViewBinding<T extends TenantOperationPlaceFragment> implements Unbinder {
  /**
   * This holds the bound fragment until unbind runs; null means the bindings were already cleared,
   * and unbind checks for that.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Every lookup is required: if an
   * ID is absent from source, or the view has a different class than the field, the lookup throws
   * an exception whose message includes the quoted field description, so the layout and these
   * fields must stay in step.
   */
  @UiThread
  public TenantOperationPlaceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The top bar is looked up and cast as the custom ParkTopView widget, so the layout's topView
    // element must be that class or a subclass.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLlCantOperation = Utils.findRequiredViewAsType(source, R.id.ll_cant_operation, "field 'mLlCantOperation'", LinearLayout.class);
    target.mTvCarNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_number_title, "field 'mTvCarNumberTitle'", TextView.class);
    target.mTvCarNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_car_number_value, "field 'mTvCarNumberValue'", TextView.class);
    target.mTvLocationTxt = Utils.findRequiredViewAsType(source, R.id.tv_location_txt, "field 'mTvLocationTxt'", TextView.class);
    target.mTvLocationValue = Utils.findRequiredViewAsType(source, R.id.tv_location_value, "field 'mTvLocationValue'", TextView.class);
    target.mTvCarPlaceNumberTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number_txt, "field 'mTvCarPlaceNumberTxt'", TextView.class);
    target.mTvCarPlaceNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number_value, "field 'mTvCarPlaceNumberValue'", TextView.class);
    target.mTvCarPlacePriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_price_txt, "field 'mTvCarPlacePriceTxt'", TextView.class);
    target.mTvCarPlacePriceValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_price_value, "field 'mTvCarPlacePriceValue'", TextView.class);
    target.mRlCarPlaceInfo = Utils.findRequiredViewAsType(source, R.id.rl_car_place_info, "field 'mRlCarPlaceInfo'", RelativeLayout.class);
    target.mIvCarPlaceState = Utils.findRequiredViewAsType(source, R.id.iv_car_place_state, "field 'mIvCarPlaceState'", ImageView.class);
    target.mTvCarPlaceState = Utils.findRequiredViewAsType(source, R.id.tv_car_place_state, "field 'mTvCarPlaceState'", TextView.class);
    target.mIvParkinglockDecline = Utils.findRequiredViewAsType(source, R.id.iv_parkinglock_decline, "field 'mIvParkinglockDecline'", ImageView.class);
    target.mRlDeclineLock = Utils.findRequiredViewAsType(source, R.id.rl_decline_lock, "field 'mRlDeclineLock'", RelativeLayout.class);
    target.mIvParkinglockRising = Utils.findRequiredViewAsType(source, R.id.iv_parkinglock_rising, "field 'mIvParkinglockRising'", ImageView.class);
    target.mRlRiseLock = Utils.findRequiredViewAsType(source, R.id.rl_rise_lock, "field 'mRlRiseLock'", RelativeLayout.class);
    target.mRlCanOperation = Utils.findRequiredViewAsType(source, R.id.rl_can_operation, "field 'mRlCanOperation'", RelativeLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.tvParkinglockDecline = Utils.findRequiredViewAsType(source, R.id.tv_parkinglock_decline, "field 'tvParkinglockDecline'", TextView.class);
    target.tvParkinglockRising = Utils.findRequiredViewAsType(source, R.id.tv_parkinglock_rising, "field 'tvParkinglockRising'", TextView.class);
    // The spinner is the ProgressWheel widget from the materialish-progress library, so the layout
    // must declare that exact view type under this ID.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so the null check and all the clearing below act on the
    // same reference.
    T target = this.target;
    // A repeated unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mIvImg = null;
    target.mTvState = null;
    target.mLlCantOperation = null;
    target.mTvCarNumberTitle = null;
    target.mTvCarNumberValue = null;
    target.mTvLocationTxt = null;
    target.mTvLocationValue = null;
    target.mTvCarPlaceNumberTxt = null;
    target.mTvCarPlaceNumberValue = null;
    target.mTvCarPlacePriceTxt = null;
    target.mTvCarPlacePriceValue = null;
    target.mRlCarPlaceInfo = null;
    target.mIvCarPlaceState = null;
    target.mTvCarPlaceState = null;
    target.mIvParkinglockDecline = null;
    target.mRlDeclineLock = null;
    target.mIvParkinglockRising = null;
    target.mRlRiseLock = null;
    target.mRlCanOperation = null;
    target.mFlContainer = null;
    target.tvParkinglockDecline = null;
    target.tvParkinglockRising = null;
    target.progressWheel = null;

    // target is cleared last, after every view field, so any later unbind call hits the guard
    // above.
    this.target = null;
  }
}
