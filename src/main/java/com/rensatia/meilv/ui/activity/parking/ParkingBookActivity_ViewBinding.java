/*
 * View binding for ParkingBookActivity: the constructor looks up the title bar, the text views and
 * the two panel layouts in the source view and assigns them to the activity's fields. Six of the
 * text views also get a click listener that forwards to onViewClicked, and those views are kept in
 * private fields so unbind can remove the listeners. unbind nulls every activity field, detaches
 * the six listeners and drops the target, and it may run only once.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class ParkingBookActivity_ViewBinding<T extends ParkingBookActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the listener, since the activity's own fields are nulled before
   * these are used.
   */
  private View tvBookNameView;
  private View tvBookNavigationView;
  private View tvBookBackView;
  private View tvBookCancelView;
  private View tvRentNameView;
  private View tvRentBackView;

  @UiThread
  public ParkingBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // remembered, and given a listener.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvBookName = Utils.castView(view, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    tvBookNameView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, and onViewClicked switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.tvBookTimeing = Utils.findRequiredViewAsType(source, R.id.tv_book_timeing, "field 'tvBookTimeing'", TextView.class);
    target.tvBookMoney = Utils.findRequiredViewAsType(source, R.id.tv_book_money, "field 'tvBookMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_navigation, "field 'tvBookNavigation' and method 'onViewClicked'");
    target.tvBookNavigation = Utils.castView(view, R.id.tv_book_navigation, "field 'tvBookNavigation'", TextView.class);
    tvBookNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_back, "field 'tvBookBack' and method 'onViewClicked'");
    target.tvBookBack = Utils.castView(view, R.id.tv_book_back, "field 'tvBookBack'", TextView.class);
    tvBookBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_cancel, "field 'tvBookCancel' and method 'onViewClicked'");
    target.tvBookCancel = Utils.castView(view, R.id.tv_book_cancel, "field 'tvBookCancel'", TextView.class);
    tvBookCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_name, "field 'tvRentName' and method 'onViewClicked'");
    target.tvRentName = Utils.castView(view, R.id.tv_rent_name, "field 'tvRentName'", TextView.class);
    tvRentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvRentTimeing = Utils.findRequiredViewAsType(source, R.id.tv_rent_timeing, "field 'tvRentTimeing'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rent_back, "field 'tvRentBack' and method 'onViewClicked'");
    target.tvRentBack = Utils.castView(view, R.id.tv_rent_back, "field 'tvRentBack'", TextView.class);
    tvRentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both panels are plain fields with no listener; the activity toggles their visibility
    // according to order status.
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'llBooking'", LinearLayout.class);
    target.llRenting = Utils.findRequiredViewAsType(source, R.id.ll_renting, "field 'llRenting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity holds no views after unbind.
    target.topView = null;
    target.tvBookName = null;
    target.tvBookTime = null;
    target.tvBookTimeing = null;
    target.tvBookMoney = null;
    target.tvBookNavigation = null;
    target.tvBookBack = null;
    target.tvBookCancel = null;
    target.tvRentName = null;
    target.tvRentTime = null;
    target.tvRentTimeing = null;
    target.tvRentMoney = null;
    target.tvRentBack = null;
    target.llBooking = null;
    target.llRenting = null;

    // Detaching the listeners lets the views drop the target, which each anonymous listener
    // captured.
    tvBookNameView.setOnClickListener(null);
    tvBookNameView = null;
    tvBookNavigationView.setOnClickListener(null);
    tvBookNavigationView = null;
    tvBookBackView.setOnClickListener(null);
    tvBookBackView = null;
    tvBookCancelView.setOnClickListener(null);
    tvBookCancelView = null;
    tvRentNameView.setOnClickListener(null);
    tvRentNameView = null;
    tvRentBackView.setOnClickListener(null);
    tvRentBackView = null;

    // Clearing target makes the guard at the top reject any further unbind call.
    this.target = null;
  }
}
