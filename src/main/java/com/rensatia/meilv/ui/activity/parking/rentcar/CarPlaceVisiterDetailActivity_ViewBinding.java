/*
 * Binds the views of a CarPlaceVisiterDetailActivity layout into that activity's fields, wires two
 * click handlers, and undoes all of it in unbind. The constructor looks up each view in source by
 * id and writes it straight into the matching target field. Butter Knife's required lookups throw,
 * using the quoted field description, when a view is missing or has the wrong type. Both clickable
 * views, tv_type_will and tv_type_lock, forward the clicked view to target.onViewClicked. unbind
 * is meant to run once after construction: it nulls every bound field, detaches both listeners and
 * drops the target, and a second call throws.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class CarPlaceVisiterDetailActivity_ViewBinding<T extends CarPlaceVisiterDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and kept until unbind; null afterwards marks the binding as cleared,
   * which is what unbind checks first.
   */
  protected T target;

  /**
   * Holds the tv_type_will view so unbind can still remove its click listener after the target's
   * own field has been nulled.
   */
  private View view2131231821;

  /**
   * Holds the tv_type_lock view for the same reason, so its listener can be detached in unbind.
   */
  private View view2131231819;

  @UiThread
  public CarPlaceVisiterDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mTvCarPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_car_place_name, "field 'mTvCarPlaceName'", TextView.class);
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'mTvCarAddress'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mIvChangeCarPlace = Utils.findRequiredViewAsType(source, R.id.iv_change_car_place, "field 'mIvChangeCarPlace'", ImageView.class);
    target.mTvCarPlaceValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_value, "field 'mTvCarPlaceValue'", TextView.class);
    target.mLlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.ll_attribute_unit1, "field 'mLlAttributeUnit1'", LinearLayout.class);
    target.mTvUserableTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_userable_time_value, "field 'mTvUserableTimeValue'", TextView.class);
    target.mTvTvCarPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_car_price_value, "field 'mTvTvCarPriceValue'", TextView.class);
    target.mTvCarUsageCriteria1 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteria1, "field 'mTvCarUsageCriteria1'", TextView.class);
    target.mTvCarUsageCriteri2 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteri2, "field 'mTvCarUsageCriteri2'", TextView.class);
    target.mIvNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'mIvNavigation'", ImageView.class);
    target.mIvImmediateUse = Utils.findRequiredViewAsType(source, R.id.iv_immediate_use, "field 'mIvImmediateUse'", TextView.class);
    target.rlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.rl_attribute_unit1, "field 'rlAttributeUnit1'", RelativeLayout.class);
    target.ivMyParking = Utils.findRequiredViewAsType(source, R.id.iv_my_parking, "field 'ivMyParking'", ImageView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    // The view is found and cast in two steps because it is both stored in a field and given a
    // listener; the message names both uses so a missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.tv_type_will, "field 'tvTypeWill' and method 'onViewClicked'");
    target.tvTypeWill = Utils.castView(view, R.id.tv_type_will, "field 'tvTypeWill'", TextView.class);
    view2131231821 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable for the second clickable view, wired exactly like the first.
    view = Utils.findRequiredView(source, R.id.tv_type_lock, "field 'tvTypeLock' and method 'onViewClicked'");
    target.tvTypeLock = Utils.castView(view, R.id.tv_type_lock, "field 'tvTypeLock'", TextView.class);
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarPlaceAttribute = Utils.findRequiredViewAsType(source, R.id.tv_car_place_attribute, "field 'tvCarPlaceAttribute'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_car_price, "field 'llPrice'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again, or after the target was cleared, fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mTvCarPlaceName = null;
    target.mTvCarAddress = null;
    target.mTvCarNumber = null;
    target.mIvChangeCarPlace = null;
    target.mTvCarPlaceValue = null;
    target.mLlAttributeUnit1 = null;
    target.mTvUserableTimeValue = null;
    target.mTvTvCarPriceValue = null;
    target.mTvCarUsageCriteria1 = null;
    target.mTvCarUsageCriteri2 = null;
    target.mIvNavigation = null;
    target.mIvImmediateUse = null;
    target.rlAttributeUnit1 = null;
    target.ivMyParking = null;
    target.tvQrcode = null;
    target.tvVisitor = null;
    target.tvTypeWill = null;
    target.tvTypeLock = null;
    target.tvCarPlaceAttribute = null;
    target.llPrice = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131231821.setOnClickListener(null);
    view2131231821 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;

    // Cleared last, so the null check at the top trips on any later call.
    this.target = null;
  }
}
