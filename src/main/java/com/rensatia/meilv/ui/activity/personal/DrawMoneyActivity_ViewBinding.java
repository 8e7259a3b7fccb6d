/*
 * Connects DrawMoneyActivity's nine view fields to views found in the source view, and routes
 * clicks on four of them to its single onViewClicked handler. Those four clickable views are also
 * kept in private fields so unbind can remove their listeners. The constructor must run on the UI
 * thread once the layout exists. Unbind clears the activity's fields, the listeners and the
 * target, and may run only once.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class DrawMoneyActivity_ViewBinding<T extends DrawMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are held here so that unbind can still reach them to detach their
   * listeners after the activity fields are nulled.
   */
  private View tvAlipayView;

  private View tvRegisterSubmitView;

  private View tvDrawGetallView;

  private View tvDrawRuleView;

  @UiThread
  public DrawMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    View view;
    // One lookup serves both the field and the click handler, so its failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    tvAlipayView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDrawNum = Utils.findRequiredViewAsType(source, R.id.et_draw_num, "field 'etDrawNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit' and method 'onViewClicked'");
    target.tvRegisterSubmit = Utils.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'", TextView.class);
    tvRegisterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_draw_balance, "field 'tvDrawBalance'", TextView.class);
    target.tvDrawAble = Utils.findRequiredViewAsType(source, R.id.tv_draw_able, "field 'tvDrawAble'", TextView.class);
    target.tvDrawFreeze = Utils.findRequiredViewAsType(source, R.id.tv_draw_freeze, "field 'tvDrawFreeze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_draw_getall, "field 'tvDrawGetall' and method 'onViewClicked'");
    target.tvDrawGetall = Utils.castView(view, R.id.tv_draw_getall, "field 'tvDrawGetall'", TextView.class);
    tvDrawGetallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_rule, "field 'tvDrawRule' and method 'onViewClicked'");
    target.tvDrawRule = Utils.castView(view, R.id.tv_draw_rule, "field 'tvDrawRule'", TextView.class);
    tvDrawRuleView = view;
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
    T target = this.target;
    // Throws on a second call, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.tvAlipay = null;
    target.etDrawNum = null;
    target.tvRegisterSubmit = null;
    target.tvDrawBalance = null;
    target.tvDrawAble = null;
    target.tvDrawFreeze = null;
    target.tvDrawGetall = null;
    target.tvDrawRule = null;

    // Listeners are removed through the held views because the activity fields were set to null
    // just above. The anonymous listeners also keep target reachable until they are removed.
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    tvRegisterSubmitView.setOnClickListener(null);
    tvRegisterSubmitView = null;
    tvDrawGetallView.setOnClickListener(null);
    tvDrawGetallView = null;
    tvDrawRuleView.setOnClickListener(null);
    tvDrawRuleView = null;

    // Clearing target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
