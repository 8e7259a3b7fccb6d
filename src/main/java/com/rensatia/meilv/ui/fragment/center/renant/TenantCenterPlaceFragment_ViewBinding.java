/*
 * Wires the fragment's view fields to its inflated layout. The constructor looks up each field's
 * view in the source view by resource id, checks its type and assigns it to the target fragment.
 * unbind sets every one of those fields back to null and then drops the target. The object
 * therefore supports a single life cycle: construct once, then unbind at most once, with a second
 * unbind rejected.
 */
package com.rensatia.meilv.ui.fragment.center.renant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * Holds the fragment whose fields were assigned so unbind can clear them; it becomes null once
 * unbound.
 */
public class TenantCenterPlaceFragment_ViewBinding<T extends TenantCenterPlaceFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, because it reads views from the inflated hierarchy.
   */
  @UiThread
  public TenantCenterPlaceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires that the id be present under source and that the view be an instance of
    // the given class. For example, if tv_my_income were not a LinearLayout, binding would fail
    // with a message naming field 'tvMyIncome'.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvPhoneNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'tvBalance'", TextView.class);
    target.ivMyCarPlace = Utils.findRequiredViewAsType(source, R.id.iv_my_car_place, "field 'ivMyCarPlace'", ImageView.class);
    target.ivLeaseCarPlace = Utils.findRequiredViewAsType(source, R.id.iv_lease_car_place, "field 'ivLeaseCarPlace'", ImageView.class);
    target.ivParkIcon = Utils.findRequiredViewAsType(source, R.id.iv_park_icon, "field 'ivParkIcon'", ImageView.class);
    target.tvMyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_my_car_place, "field 'tvMyCarPlace'", TextView.class);
    target.tvMyVip = Utils.findRequiredViewAsType(source, R.id.tv_my_vip, "field 'tvMyVip'", TextView.class);
    target.tvCarLease = Utils.findRequiredViewAsType(source, R.id.tv_car_lease, "field 'tvCarLease'", TextView.class);
    target.tvParkRecord = Utils.findRequiredViewAsType(source, R.id.tv_park_record, "field 'tvParkRecord'", TextView.class);
    target.tvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_income, "field 'tvMyIncome'", LinearLayout.class);
    target.tvMyDepositTxt = Utils.findRequiredViewAsType(source, R.id.tv_my_deposit_txt, "field 'tvMyDepositTxt'", LinearLayout.class);
    target.ivMyCoupon = Utils.findRequiredViewAsType(source, R.id.iv_my_coupon, "field 'ivMyCoupon'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", LinearLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvMineKefu = Utils.findRequiredViewAsType(source, R.id.tv_mine_kefu, "field 'tvMineKefu'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvRental = Utils.findRequiredViewAsType(source, R.id.tv_rental, "field 'tvRental'", TextView.class);
    target.tvDRecharge = Utils.findRequiredViewAsType(source, R.id.tv_daozha_recharge, "field 'tvDRecharge'", TextView.class);
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the fields would keep their references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field releases the references to views of the destroyed layout, so the
    // fragment no longer holds them.
    target.topView = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvPhoneNum = null;
    target.tvBalance = null;
    target.ivMyCarPlace = null;
    target.ivLeaseCarPlace = null;
    target.ivParkIcon = null;
    target.tvMyCarPlace = null;
    target.tvMyVip = null;
    target.tvCarLease = null;
    target.tvParkRecord = null;
    target.tvMyIncome = null;
    target.tvMyDepositTxt = null;
    target.ivMyCoupon = null;
    target.flContainer = null;
    target.tvDeposit = null;
    target.tvMineKefu = null;
    target.tvVisitor = null;
    target.tvInvoice = null;
    target.tvRental = null;
    target.tvDRecharge = null;
    target.rlUserinfo = null;

    // Dropping the target marks this binding as cleared, which makes the check above reject any
    // later call.
    this.target = null;
  }
}
