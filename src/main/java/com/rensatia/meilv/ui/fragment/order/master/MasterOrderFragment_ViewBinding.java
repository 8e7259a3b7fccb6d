/*
 * Connects MasterOrderFragment's header, tab, pager and fallback-panel views to its fields, and
 * clears them again. The constructor resolves each ID inside the inflated root view; unbind nulls
 * every field and then the target, so a second unbind throws.
 */
package com.rensatia.meilv.ui.fragment.order.master;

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
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

public class MasterOrderFragment_ViewBinding<T extends MasterOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Each ID must exist in source with a compatible view class, or the
   * lookup throws an exception naming the field in quotes.
   */
  @UiThread
  public MasterOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", TextView.class);
    target.mTvMoneyIcon = Utils.findRequiredViewAsType(source, R.id.tv_money_icon, "field 'mTvMoneyIcon'", ImageView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'mTvWithdrawals'", TextView.class);
    target.mTvHaveInHand = Utils.findRequiredViewAsType(source, R.id.tv_have_in_hand, "field 'mTvHaveInHand'", TextView.class);
    // The tab subscripts are fetched without a type cast because their fields are declared as
    // plain View.
    target.mViewHaveInHandSubscript = Utils.findRequiredView(source, R.id.view_have_in_hand_subscript, "field 'mViewHaveInHandSubscript'");
    target.mTvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'mTvFinished'", TextView.class);
    target.mViewFinishedSubscript = Utils.findRequiredView(source, R.id.view_finished_subscript, "field 'mViewFinishedSubscript'");
    // The pager is cast as the custom NoScrollViewPager, so the layout must declare that class
    // under view_pager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", TextView.class);
    target.tvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
    target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    target.llMasterOrder = Utils.findRequiredViewAsType(source, R.id.ll_master_order, "field 'llMasterOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A call made after the bindings were cleared fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mIvHead = null;
    target.mTvOrderIncome = null;
    target.mTvMoneyIcon = null;
    target.mTvBalance = null;
    target.mTvWithdrawals = null;
    target.mTvHaveInHand = null;
    target.mViewHaveInHandSubscript = null;
    target.mTvFinished = null;
    target.mViewFinishedSubscript = null;
    target.mViewPager = null;
    target.ivParkingspacesNonactivated = null;
    target.tvNotOpen = null;
    target.tvPlaceRentalGuide = null;
    target.rlNotSettingCarplace = null;
    target.llMasterOrder = null;

    // target is cleared only after every view field, which is what makes the guard above catch a
    // repeated call.
    this.target = null;
  }
}
