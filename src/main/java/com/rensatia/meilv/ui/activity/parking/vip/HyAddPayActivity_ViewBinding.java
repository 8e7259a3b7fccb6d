/*
 * Connects HyAddPayActivity's view fields to its layout and forwards clicks on the pay button and
 * the two payment rows to onViewClicked. The radio buttons are only looked up here; their click
 * listeners are set by the activity itself. unbind clears every field, detaches the three
 * forwarded listeners and may run only once.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class HyAddPayActivity_ViewBinding<T extends HyAddPayActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  protected T target;

  /**
   * Holds a clicked view only so unbind can detach its listener.
   */
  private View view2131231639;

  private View view2131231305;

  private View view2131231337;

  @UiThread
  public HyAddPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    target.tvHyParkname = Utils.findRequiredViewAsType(source, R.id.tv_hy_parkname, "field 'tvHyParkname'", TextView.class);
    target.tvHySt = Utils.findRequiredViewAsType(source, R.id.tv_hy_st, "field 'tvHySt'", TextView.class);
    target.tvHyEt = Utils.findRequiredViewAsType(source, R.id.tv_hy_et, "field 'tvHyEt'", TextView.class);
    target.tvHyCarcode = Utils.findRequiredViewAsType(source, R.id.tv_hy_carcode, "field 'tvHyCarcode'", TextView.class);
    target.tvHyMoney = Utils.findRequiredViewAsType(source, R.id.tv_hy_money, "field 'tvHyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hy_pay, "field 'tvHyPay' and method 'onViewClicked'");
    target.tvHyPay = Utils.castView(view, R.id.tv_hy_pay, "field 'tvHyPay'", TextView.class);
    view2131231639 = view;
    // Debounced, so a quick double tap on pay calls onViewClicked, and so the presenter, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechatpay, "field 'rlWechatpay' and method 'onViewClicked'");
    target.rlWechatpay = Utils.castView(view, R.id.rl_wechatpay, "field 'rlWechatpay'", RelativeLayout.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here; HyAddPayActivity.initEvent sets its own on both radio buttons.
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvaction = null;
    target.tvHyParkname = null;
    target.tvHySt = null;
    target.tvHyEt = null;
    target.tvHyCarcode = null;
    target.tvHyMoney = null;
    target.tvHyPay = null;
    target.rlAlipay = null;
    target.rlWechatpay = null;
    target.rbAlipay = null;
    target.rbWechat = null;

    // Detaching the listeners ends their hold on the activity.
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;

    this.target = null;
  }
}
