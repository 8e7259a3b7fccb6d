/*
 * Connects VisitorPlacesActivity's annotated fields and its onViewClicked handler to views found
 * under a source view, and undoes that on unbind. The constructor assigns each field by id. For
 * the four clickable views, it also stores the view in a field of its own and attaches a listener
 * that forwards to target.onViewClicked. unbind clears every field on the target, removes those
 * four listeners and drops the target, so a second call throws.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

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

public class VisitorPlacesActivity_ViewBinding<T extends VisitorPlacesActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four view fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131231709;

  private View view2131231150;

  private View view2131231747;

  private View view2131231442;

  @UiThread
  public VisitorPlacesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_xrcl_master, "field 'rlMaster'", RelativeLayout.class);
    target.xrclMaster = Utils.findRequiredViewAsType(source, R.id.xrcl_master, "field 'xrclMaster'", XRecyclerContentLayout.class);
    target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
    target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
    // For clickable views, lookup and cast are split so the same view can be kept in a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide' and method 'onViewClicked'");
    target.tvPlaceRentalGuide = Utils.castView(view, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
    view2131231747 = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a double tap
    // starts only one screen. Every one of the four listeners forwards to the same handler, which
    // branches on the view id.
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
    view = Utils.findRequiredView(source, R.id.tv_order_list, "field 'tvorderlist' and method 'onViewClicked'");
    target.tvorderlist = Utils.castView(view, R.id.tv_order_list, "field 'tvorderlist'", TextView.class);
    view2131231709 = view;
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlMaster = null;
    target.xrclMaster = null;
    target.ivParkingspacesNonactivated = null;
    target.tvNotOpen = null;
    target.tvPlaceRentalGuide = null;
    target.rlNotSettingCarplace = null;
    target.tvTitle = null;
    target.tvaction = null;
    target.tvorderlist = null;
    target.llapply = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable.
    view2131231747.setOnClickListener(null);
    view2131231747 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;

    this.target = null;
  }
}
