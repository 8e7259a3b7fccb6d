/*
 * Binds MasterFindPlacesActivity's ten annotated view fields and forwards clicks on four of them
 * to its onViewClicked. Each clickable view is also kept in its own field so unbind can remove its
 * listener. The target is held until unbind, which may run only once.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class MasterFindPlacesActivity_ViewBinding<T extends MasterFindPlacesActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views between constructor and unbind and are used only to
   * detach their listeners.
   */
  private View view2131231706;

  private View view2131231747;

  private View view2131231442;

  private View view2131231150;

  @UiThread
  public MasterFindPlacesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped first so the same instance can
    // be cast into the target field, stored, and given a listener.
    View view;
    target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_xrcl_master, "field 'rlMaster'", RelativeLayout.class);
    target.xrclMaster = Utils.findRequiredViewAsType(source, R.id.xrcl_master, "field 'xrclMaster'", XRecyclerContentLayout.class);
    target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
    // The description names both the field and the click method, so a missing id reports both uses
    // in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view2131231706 = view;
    // DebouncingOnClickListener ignores clicks arriving before a reset it posts to the main thread
    // has run, so a rapid double tap runs onViewClicked once; the clicked view is passed on so the
    // switch there can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, which is why that parameter is final.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide' and method 'onViewClicked'");
    target.tvPlaceRentalGuide = Utils.castView(view, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
    view2131231747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_tv_action, "field 'tvaction' and method 'onViewClicked'");
    target.tvaction = Utils.castView(view, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    view2131231442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'llapply' and method 'onViewClicked'");
    target.llapply = Utils.castView(view, R.id.ll_apply, "field 'llapply'", LinearLayout.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Reading and then nulling target makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMaster = null;
    target.xrclMaster = null;
    target.ivParkingspacesNonactivated = null;
    target.tvNotOpen = null;
    target.tvOpen = null;
    target.tvPlaceRentalGuide = null;
    target.rlNotSettingCarplace = null;
    target.tvTitle = null;
    target.tvaction = null;
    target.llapply = null;

    // Removing the listeners stops the views from reaching the activity through the captured
    // target; each view field is then nulled.
    view2131231706.setOnClickListener(null);
    view2131231706 = null;
    view2131231747.setOnClickListener(null);
    view2131231747 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
  }
}
