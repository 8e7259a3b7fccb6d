/*
 * Connects RoomNavigationActivity's annotated fields to views found in a layout and sends taps on
 * the map view and the confirm button to onViewClicked. The constructor fills every field and
 * attaches debounced click listeners, and unbind later clears the fields and those listeners. The
 * two clickable views are kept in fields so unbind can remove their listeners.
 */
package com.rensatia.meilv.ui.activity.parking.roomNavigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

import uk.co.senab.photoview.PhotoView;

public class RoomNavigationActivity_ViewBinding<T extends RoomNavigationActivity> implements Unbinder {
  protected T target;

  private View view2131230991;

  private View view2131231791;

  /**
   * Each lookup is required, so a view id missing from the layout fails here instead of leaving a
   * field null.
   */
  @UiThread
  public RoomNavigationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bitmap, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.iv_bitmap, "field 'imageview'", PhotoView.class);
    view2131230991 = view;
    // The debouncing listener drops taps that come too quickly after one already handled, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spPoint = Utils.findRequiredViewAsType(source, R.id.sp_choose_point, "field 'spPoint'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrcltexts = Utils.findRequiredViewAsType(source, R.id.xrcl_texts, "field 'xrcltexts'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvaction = null;
    target.imageview = null;
    target.spPoint = null;
    target.tvSure = null;
    target.xrcltexts = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131231791.setOnClickListener(null);
    view2131231791 = null;

    this.target = null;
  }
}
