// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InvoiceListActivity's title, list container, checkbox and four clickable text views; every
 * click lands in the same onViewClicked.
 */
public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  /**
   * These four viewNNN fields hold the clickable views only so that unbind can clear their
   * listeners.
   */
  private View view2131231200;

  private View view2131231232;

  private View view2131231236;

  private View view2131230867;

  /**
   * Looks views up in the decor view, so it needs the content view to be set already.
   */
  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    // The action view is both stored in tvaction and made clickable; the description names field
    // and method so a missing id is reported for both.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_action, "field 'tvaction' and method 'onViewClicked'");
    target.tvaction = Utils.castView(view, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xrclRental and cbChoseAll are bound as fields only; any listeners on them must be set by the
    // activity itself.
    target.xrclRental = Utils.findRequiredViewAsType(source, R.id.xrcl_rental, "field 'xrclRental'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231232 = view;
    // The same handler serves all four views; inside onViewClicked, p0's id decides the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reflist, "field 'tvRefList' and method 'onViewClicked'");
    target.tvRefList = Utils.castView(view, R.id.tv_reflist, "field 'tvRefList'", TextView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbChoseAll = Utils.findRequiredViewAsType(source, R.id.cb_chose_all, "field 'cbChoseAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so the check above fires on any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvaction = null;
    target.xrclRental = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRefList = null;
    target.cbChoseAll = null;

    // Listeners are detached after the activity's fields are cleared, which works because these
    // copies still point at the views.
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}
