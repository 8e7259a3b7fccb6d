/*
 * Attaches the views of a TenantOrderFragment's layout to its fields and later detaches them. The
 * constructor looks up each view by id inside the given root view and stores it on the target. The
 * ButterKnife Utils lookups throw if an id is absent or the view has the wrong class, and the
 * quoted field name is used in that error. unbind is meant to follow the constructor once: it
 * nulls every field the constructor set and then its own target reference, so a second call fails
 * with IllegalStateException.
 */
package com.rensatia.meilv.ui.fragment.order.tenant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * Generic over T, so a subclass of TenantOrderFragment is bound through the same fields.
 */
public class TenantOrderFragment_ViewBinding<T extends TenantOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TenantOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", TextView.class);
    target.mIvMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_money_icon, "field 'mIvMoneyIcon'", ImageView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'mTvWithdrawals'", TextView.class);
    target.mTvHaveInHand = Utils.findRequiredViewAsType(source, R.id.tv_have_in_hand, "field 'mTvHaveInHand'", TextView.class);
    // The two subscript views are stored as plain View: findRequiredView is used for them and no
    // cast is done.
    target.mViewHaveInHandSubscript = Utils.findRequiredView(source, R.id.view_have_in_hand_subscript, "field 'mViewHaveInHandSubscript'");
    target.mTvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'mTvFinished'", TextView.class);
    target.mViewFinishedSubscript = Utils.findRequiredView(source, R.id.view_finished_subscript, "field 'mViewFinishedSubscript'");
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mIvHead = null;
    target.mTvOrderIncome = null;
    target.mIvMoneyIcon = null;
    target.mTvBalance = null;
    target.mTvWithdrawals = null;
    target.mTvHaveInHand = null;
    target.mViewHaveInHandSubscript = null;
    target.mTvFinished = null;
    target.mViewFinishedSubscript = null;
    target.mVpOrder = null;

    this.target = null;
  }
}
