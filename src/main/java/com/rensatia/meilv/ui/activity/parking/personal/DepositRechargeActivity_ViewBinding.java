/*
 * Binds DepositRechargeActivity's view fields to the layout and routes taps on the deposit notice
 * text to its onViewClicked. unbind reverses both steps and can run only once.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class DepositRechargeActivity_ViewBinding<T extends DepositRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the notice view after the target's field is
   * nulled.
   */
  private View tvDepositNoticeView;

  @UiThread
  public DepositRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.mTvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'mTvDepositAmount'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view gets the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_deposit_notice, "field 'mTvDepositNotice' and method 'onViewClicked'");
    target.mTvDepositNotice = Utils.castView(view, R.id.tv_deposit_notice, "field 'mTvDepositNotice'", TextView.class);
    tvDepositNoticeView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has moved on, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvReturnPayment = Utils.findRequiredViewAsType(source, R.id.tv_return_payment, "field 'mTvReturnPayment'", TextView.class);
    target.mRlReturnPayment = Utils.findRequiredViewAsType(source, R.id.rl_return_payment, "field 'mRlReturnPayment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mTvDepositAmount = null;
    target.mTvDepositNotice = null;
    target.mTvReturnPayment = null;
    target.mRlReturnPayment = null;

    // Detaching the listener stops a tap after unbind from calling into the released activity.
    tvDepositNoticeView.setOnClickListener(null);
    tvDepositNoticeView = null;

    this.target = null;
  }
}
