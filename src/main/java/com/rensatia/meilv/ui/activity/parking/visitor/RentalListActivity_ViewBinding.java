/*
 * Connects RentalListActivity's title and list fields to their views, and sends title action
 * clicks to onViewClicked. unbind releases the fields and the listener and must be called only
 * once.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class RentalListActivity_ViewBinding<T extends RentalListActivity> implements Unbinder {
  protected T target;

  private View actionView;

  @UiThread
  public RentalListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.xrclRental = Utils.findRequiredViewAsType(source, R.id.xrcl_rental, "field 'xrclRental'", XRecyclerContentLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    // The title action view is kept in a field so that unbind can remove its click listener.
    actionView = Utils.findRequiredView(source, R.id.title_layout_tv_action, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrclRental = null;
    target.tvTitle = null;

    // The listener is removed first so the view no longer holds a reference to the activity
    // through it.
    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}
