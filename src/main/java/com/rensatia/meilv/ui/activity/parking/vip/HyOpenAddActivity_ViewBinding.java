/*
 * Connects HyOpenAddActivity's annotated fields to the views in its layout and routes clicks on
 * the minus, plus and apply views to onViewClicked. The constructor fills the fields and attaches
 * listeners, and unbind reverses both. The three clickable views are kept in their own fields so
 * their listeners can be removed later.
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

public class HyOpenAddActivity_ViewBinding<T extends HyOpenAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131231790;

  private View view2131231467;

  private View view2131231629;

  /**
   * Each lookup is required, so a missing view or wrong type fails here and the screen never runs
   * with a null field.
   */
  @UiThread
  public HyOpenAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    target.etHyphone = Utils.findRequiredViewAsType(source, R.id.et_hy_phone, "field 'etHyphone'", EditText.class);
    target.etHyName = Utils.findRequiredViewAsType(source, R.id.et_hy_hyname, "field 'etHyName'", EditText.class);
    target.etCwnum = Utils.findRequiredViewAsType(source, R.id.et_cwnum, "field 'etCwnum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvHyParkname = Utils.findRequiredViewAsType(source, R.id.tv_hy_parkname, "field 'tvHyParkname'", TextView.class);
    target.tvHyPlace = Utils.findRequiredViewAsType(source, R.id.tv_hy_place, "field 'tvHyPlace'", TextView.class);
    target.tvHyCarcode = Utils.findRequiredViewAsType(source, R.id.tv_hy_carcode, "field 'tvHyCarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view2131231790 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on plus
    // or apply triggers onViewClicked once.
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

  /**
   * Must run once; it nulls the view fields so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvaction = null;
    target.etHyphone = null;
    target.etHyName = null;
    target.etCwnum = null;
    target.etRemark = null;
    target.tvHyParkname = null;
    target.tvHyPlace = null;
    target.tvHyCarcode = null;
    target.tvSub = null;
    target.etNum = null;
    target.tvAdd = null;
    target.tvHySt = null;
    target.tvHyEt = null;
    target.tvHyMoney = null;
    target.tvHyApply = null;

    // Listeners are detached so the views stop calling back into the activity after unbinding.
    view2131231790.setOnClickListener(null);
    view2131231790 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;

    this.target = null;
  }
}
