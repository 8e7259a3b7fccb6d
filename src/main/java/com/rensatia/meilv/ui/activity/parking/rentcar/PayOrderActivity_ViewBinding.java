/*
 * Connects a PayOrderActivity to the widgets of a layout that is already inflated, and later
 * disconnects them. The constructor finds each widget by resource id under source, casts it to the
 * declared type and stores it in the activity's field. The Alipay, WeChat and Meilv pay rows also
 * get click listeners that pass the clicked view to target.onViewClicked. unbind reverses all of
 * this and may succeed only once per instance.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  /**
   * The bound activity, kept until unbind; null means the bindings are already cleared, which
   * unbind checks before doing anything.
   */
  protected T target;

  /**
   * The three stored row views below are the binding's own handles on the clickable rows, so
   * unbind can still detach their listeners after it has nulled the activity's fields.
   */
  private View view2131231305;

  private View view2131231337;

  private View view2131231323;

  /**
   * source must contain every id below. Utils throws IllegalStateException when an id is missing
   * or the widget is not of the given class, and uses the quoted description in the message.
   * Lookups run in order, so a failure leaves the earlier fields set and the later ones unset.
   * target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.tvDepositAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount_txt, "field 'tvDepositAmountTxt'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvDepositNotice = Utils.findRequiredViewAsType(source, R.id.tv_deposit_notice, "field 'tvDepositNotice'", ImageView.class);
    target.ivAlipayIcon = Utils.findRequiredViewAsType(source, R.id.iv_alipay_icon, "field 'ivAlipayIcon'", ImageView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.ivWechatIcon = Utils.findRequiredViewAsType(source, R.id.iv_wechat_icon, "field 'ivWechatIcon'", ImageView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.ivMlpayIcon = Utils.findRequiredViewAsType(source, R.id.iv_mlpay_icon, "field 'ivMlpayIcon'", ImageView.class);
    target.rbMlpay = Utils.findRequiredViewAsType(source, R.id.rb_mlpay, "field 'rbMlpay'", RadioButton.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.spCoupon = Utils.findRequiredViewAsType(source, R.id.sp_coupon, "field 'spCoupon'", Spinner.class);
    target.rlCheckCouponType = Utils.findRequiredViewAsType(source, R.id.rl_check_coupon_type, "field 'rlCheckCouponType'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMlpay = Utils.findRequiredViewAsType(source, R.id.tv_mlpay, "field 'tvMlpay'", TextView.class);
    target.tvDepoosTips = Utils.findRequiredViewAsType(source, R.id.tv_depoos_tips, "field 'tvDepoosTips'", TextView.class);
    // The view is looked up untyped first so the same instance can be cast into the field and also
    // kept for the listener. The description names both the field and the method so that a failure
    // points at both.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131231305 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, then calls doClick. All three rows share onViewClicked, which receives
    // the clicked view p0 so it can tell which row was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the Alipay row: the cast view goes into rlWechatpay, and the raw view is
    // kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_wechatpay, "field 'rlWechatpay' and method 'onViewClicked'");
    target.rlWechatpay = Utils.castView(view, R.id.rl_wechatpay, "field 'rlWechatpay'", RelativeLayout.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern again for the Meilv pay row, which completes the three listener-bearing views
    // that unbind must clear.
    view = Utils.findRequiredView(source, R.id.rl_meilvpay, "field 'rlMeilvpay' and method 'onViewClicked'");
    target.rlMeilvpay = Utils.castView(view, R.id.rl_meilvpay, "field 'rlMeilvpay'", RelativeLayout.class);
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", LinearLayout.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.llParkInfo = Utils.findRequiredViewAsType(source, R.id.ll_parked_info, "field 'llParkInfo'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_order_rule, "field 'tvRule'", TextView.class);
    target.tvMiaotui = Utils.findRequiredViewAsType(source, R.id.tv_miaotui, "field 'tvMiaotui'", LinearLayout.class);
    target.ivCouponDelete = Utils.findRequiredViewAsType(source, R.id.iv_coupon_delete, "field 'ivCouponDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field the constructor set means the activity no longer holds the widgets once
    // it is unbound.
    target.topView = null;
    target.tvDepositAmountTxt = null;
    target.tvDepositAmount = null;
    target.tvDepositNotice = null;
    target.ivAlipayIcon = null;
    target.rbAlipay = null;
    target.ivWechatIcon = null;
    target.rbWechat = null;
    target.ivMlpayIcon = null;
    target.rbMlpay = null;
    target.llPayWay = null;
    target.tvCoupon = null;
    target.spCoupon = null;
    target.rlCheckCouponType = null;
    target.tvPay = null;
    target.tvMlpay = null;
    target.tvDepoosTips = null;
    target.rlAlipay = null;
    target.rlWechatpay = null;
    target.rlMeilvpay = null;
    target.rlCoupon = null;
    target.tvCouponNum = null;
    target.llParkInfo = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvRule = null;
    target.tvMiaotui = null;
    target.ivCouponDelete = null;

    // Each listener captures target, so removing it stops a view that outlives the activity from
    // keeping the activity reachable.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;

    // Done last so that the guard at the top makes any repeated unbind fail.
    this.target = null;
  }
}
