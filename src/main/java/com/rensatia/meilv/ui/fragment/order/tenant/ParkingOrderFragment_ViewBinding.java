/*
 * Connects the views of ParkingOrderFragment's layout to its fields, and disconnects them again.
 * The constructor looks up each id in the inflated source view and assigns the result to the
 * field. findRequiredViewAsType also checks the view's class, and the quoted field name is used in
 * the error raised when a view is missing or of the wrong type. unbind nulls every field the
 * constructor set and then clears target, so a second call throws IllegalStateException.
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

public class ParkingOrderFragment_ViewBinding<T extends ParkingOrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ParkingOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", TextView.class);
    target.mIvMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_money_icon, "field 'mIvMoneyIcon'", ImageView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'mTvWithdrawals'", TextView.class);
    target.mTvHaveInHand = Utils.findRequiredViewAsType(source, R.id.tv_have_in_hand, "field 'mTvHaveInHand'", TextView.class);
    // The two underline fields are typed as plain View, so no cast check is needed for them.
    target.mViewHaveInHandSubscript = Utils.findRequiredView(source, R.id.view_have_in_hand_subscript, "field 'mViewHaveInHandSubscript'");
    target.mTvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'mTvFinished'", TextView.class);
    target.mViewFinishedSubscript = Utils.findRequiredView(source, R.id.view_finished_subscript, "field 'mViewFinishedSubscript'");
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's views are null; onOrderAllCountEvent checks mTvBalance for that
    // reason.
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

    // Drops the reference to the fragment, which also arms the guard above.
    this.target = null;
  }
}
