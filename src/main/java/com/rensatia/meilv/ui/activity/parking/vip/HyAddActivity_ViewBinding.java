/*
 * Connects HyAddActivity's view fields to the views in its layout and routes clicks on the minus,
 * plus and apply views to its onViewClicked. The constructor looks up each id in source, checks
 * its type and assigns the field, keeping the three clickable views so unbind can detach their
 * listeners. unbind then nulls every field and may run only once.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class HyAddActivity_ViewBinding<T extends HyAddActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds a clicked view only so unbind can remove its click listener.
   */
  private View view2131231790;

  private View view2131231467;

  private View view2131231629;

  @UiThread
  public HyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    target.tvHyCode = Utils.findRequiredViewAsType(source, R.id.tv_hy_code, "field 'tvHyCode'", TextView.class);
    target.tvHyName = Utils.findRequiredViewAsType(source, R.id.tv_hy_name, "field 'tvHyName'", TextView.class);
    target.tvHyCar = Utils.findRequiredViewAsType(source, R.id.tv_hy_car, "field 'tvHyCar'", TextView.class);
    target.tvHyPlace = Utils.findRequiredViewAsType(source, R.id.tv_hy_place, "field 'tvHyPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view2131231790 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHySt = Utils.findRequiredViewAsType(source, R.id.tv_hy_st, "field 'tvHySt'", TextView.class);
    target.tvHyEt = Utils.findRequiredViewAsType(source, R.id.tv_hy_et, "field 'tvHyEt'", TextView.class);
    target.tvHyMoney = Utils.findRequiredViewAsType(source, R.id.tv_hy_money, "field 'tvHyMoney'", TextView.class);
    target.tvHyMax = Utils.findRequiredViewAsType(source, R.id.tv_hy_max, "field 'tvHyMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hy_apply, "field 'tvHyApply' and method 'onViewClicked'");
    target.tvHyApply = Utils.castView(view, R.id.tv_hy_apply, "field 'tvHyApply'", TextView.class);
    view2131231629 = view;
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
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvaction = null;
    target.tvHyCode = null;
    target.tvHyName = null;
    target.tvHyCar = null;
    target.tvHyPlace = null;
    target.tvSub = null;
    target.etNum = null;
    target.tvAdd = null;
    target.tvHySt = null;
    target.tvHyEt = null;
    target.tvHyMoney = null;
    target.tvHyMax = null;
    target.tvHyApply = null;

    // Removing the listeners drops their references to the activity, along with the fields cleared
    // above.
    view2131231790.setOnClickListener(null);
    view2131231790 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;

    this.target = null;
  }
}
