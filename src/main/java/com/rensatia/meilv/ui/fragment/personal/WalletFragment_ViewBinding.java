// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the wallet screen: a title, a display-only tvAlipay text, and nine clickable views (title
 * action, balance, freeze, recharge, gift record, withdraw, coupon, bind, rule). Each click passes
 * through a debounced listener to the one onViewClicked(View) method, which must branch on the
 * view it receives. unbind clears all eleven fields and removes all nine listeners.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Each of the nine view fields keeps one clickable view so unbind can detach its listener. They
   * are set in the constructor and nulled in unbind.
   */
  private View view2131231200;

  private View view2131230880;

  private View view2131230883;

  private View view2131230885;

  private View view2131230884;

  private View view2131230887;

  private View view2131230882;

  private View view2131230881;

  private View view2131230886;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    // One local view is reused for every clickable lookup. Each block looks it up, casts it into
    // the fragment field, stores it, and then gives it its listener, in that order.
    View view;
    target.titleLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'titleLayoutTvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is missing. The description names
    // both the field and onViewClicked, so the message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_action, "field 'titleLayoutTvAction' and method 'onViewClicked'");
    target.titleLayoutTvAction = Utils.castView(view, R.id.title_layout_tv_action, "field 'titleLayoutTvAction'", TextView.class);
    view2131231200 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it again
    // on the next main-thread pass. A second tap on any of these views before that pass is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onViewClicked can tell balance, recharge, withdraw
        // and the other targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_balance, "field 'tvWalletBalance' and method 'onViewClicked'");
    target.tvWalletBalance = Utils.castView(view, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_freeze, "field 'tvWalletFreeze' and method 'onViewClicked'");
    target.tvWalletFreeze = Utils.castView(view, R.id.tv_wallet_freeze, "field 'tvWalletFreeze'", TextView.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_recharge, "field 'tvWalletRecharge' and method 'onViewClicked'");
    target.tvWalletRecharge = Utils.castView(view, R.id.tv_wallet_recharge, "field 'tvWalletRecharge'", TextView.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_gift_record, "field 'tvWalletGiftRecord' and method 'onViewClicked'");
    target.tvWalletGiftRecord = Utils.castView(view, R.id.tv_wallet_gift_record, "field 'tvWalletGiftRecord'", TextView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw, "field 'tvWalletWithdraw' and method 'onViewClicked'");
    target.tvWalletWithdraw = Utils.castView(view, R.id.tv_wallet_withdraw, "field 'tvWalletWithdraw'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_coupon, "field 'tvWalletCoupon' and method 'onViewClicked'");
    target.tvWalletCoupon = Utils.castView(view, R.id.tv_wallet_coupon, "field 'tvWalletCoupon'", TextView.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAlipay is looked up without a listener, so it stays a display field and has no stored
    // view.
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet_bind, "field 'tvWalletBind' and method 'onViewClicked'");
    // Despite the tv_ prefix, this id must resolve to a LinearLayout or a subclass. castView
    // throws IllegalStateException if the layout puts a TextView here.
    target.tvWalletBind = Utils.castView(view, R.id.tv_wallet_bind, "field 'tvWalletBind'", LinearLayout.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_rule, "field 'tvWalletRule' and method 'onViewClicked'");
    target.tvWalletRule = Utils.castView(view, R.id.tv_wallet_rule, "field 'tvWalletRule'", TextView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call fails at the check above. A first call goes on to clear eleven fields and then
    // nine listeners.
    this.target = null;

    target.titleLayoutTvTitle = null;
    target.titleLayoutTvAction = null;
    target.tvWalletBalance = null;
    target.tvWalletFreeze = null;
    target.tvWalletRecharge = null;
    target.tvWalletGiftRecord = null;
    target.tvWalletWithdraw = null;
    target.tvWalletCoupon = null;
    target.tvAlipay = null;
    target.tvWalletBind = null;
    target.tvWalletRule = null;

    // Each stored view gets a null listener before its reference is dropped. The anonymous
    // listeners capture the fragment, so leaving them attached would keep it reachable through the
    // view.
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230886.setOnClickListener(null);
    // Adding a clickable view requires a matching field, a constructor block and a pair of lines
    // here.
    view2131230886 = null;
  }
}
