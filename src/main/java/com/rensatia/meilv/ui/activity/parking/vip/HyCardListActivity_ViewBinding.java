// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for HyCardListActivity. It stores the title and action text views, five
 * amount text views and five clickable rows in the activity's fields. Each row's clicks go to the
 * activity's single onViewClicked, which has to tell the rows apart by view id. Each row view is
 * also kept in its own field here, so unbind can remove every listener and then clear everything.
 * unbind may be called only once.
 */
public class HyCardListActivity_ViewBinding implements Unbinder {
  private HyCardListActivity target;

  /**
   * One field per clickable row, in the same order as rl_1 to rl_5. These fields are the binding's
   * only handle for removing the listeners in unbind.
   */
  private View view2131230828;

  private View view2131230829;

  private View view2131230830;

  private View view2131230831;

  private View view2131230832;

  @UiThread
  public HyCardListActivity_ViewBinding(HyCardListActivity target) {
    // The one-argument form searches the activity's whole window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HyCardListActivity_ViewBinding(final HyCardListActivity target, View source) {
    this.target = target;

    View view;
    // The title and action text views only get fields and no click handlers. Any reaction to them
    // has to be wired by the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    // The five amount text views line up by number with the five rows bound below. The binding
    // itself does not link them.
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.tvMoney5 = Utils.findRequiredViewAsType(source, R.id.tv_money5, "field 'tvMoney5'", TextView.class);
    // The row is fetched once as a plain View so the same object can be cast into the field and
    // also receive the listener. findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view2131230828 = view;
    // The debouncing listener drops further clicks until the main thread next runs its queue. So
    // tapping two rows at nearly the same moment yields only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the first row. Adding a sixth row means a new saved-view field, this block,
    // and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    view2131230832 = view;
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
    HyCardListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvaction = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvMoney4 = null;
    target.tvMoney5 = null;
    // The row fields are cleared together with the text fields. The activity must not touch any of
    // them after unbind.
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;

    // Each listener comes off before its saved view is dropped, so the views no longer reach the
    // activity through the listeners.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
