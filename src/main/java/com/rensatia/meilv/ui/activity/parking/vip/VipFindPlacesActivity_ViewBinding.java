/*
 * Binds an activity's required views from a source view into its fields and clears them again. The
 * constructor must run before unbind, and unbind works only once: a second call finds the target
 * already null and throws IllegalStateException.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class VipFindPlacesActivity_ViewBinding<T extends VipFindPlacesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VipFindPlacesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all five views.
    target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_xrcl_master, "field 'rlMaster'", RelativeLayout.class);
    target.xrclMaster = Utils.findRequiredViewAsType(source, R.id.xrcl_master, "field 'xrclMaster'", XRecyclerContentLayout.class);
    target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_vipcarplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlMaster = null;
    target.xrclMaster = null;
    target.rlNotSettingCarplace = null;
    target.tvTitle = null;
    target.tvaction = null;

    // Dropping the target reference lets the activity be garbage-collected and marks this binding
    // as spent.
    this.target = null;
  }
}
