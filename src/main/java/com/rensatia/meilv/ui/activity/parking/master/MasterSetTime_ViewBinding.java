// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten MasterSetTime fields and sends clicks on the start time, end time, every-day,
 * work-day, weekend and confirm views to one onViewClicked(View), which tells them apart by the
 * view given.
 */
public class MasterSetTime_ViewBinding implements Unbinder {
  private MasterSetTime target;

  /**
   * The six clickable views are kept only so unbind can take their listeners off.
   */
  private View view2131231232;

  private View view2131231236;

  private View view2131231228;

  private View view2131231229;

  private View view2131231230;

  private View view2131230871;

  @UiThread
  public MasterSetTime_ViewBinding(MasterSetTime target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSetTime_ViewBinding(final MasterSetTime target, View source) {
    this.target = target;

    View view;
    // The title and the three count views are bound without listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener: the view is found, cast to TextView and
    // stored.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231232 = view;
    // Debounced: a tap before the listener is re-enabled on the main thread is dropped, so a
    // double tap runs the handler once.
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
    view = Utils.findRequiredView(source, R.id.tv_every_day, "field 'tvEveryDay' and method 'onViewClicked'");
    target.tvEveryDay = Utils.castView(view, R.id.tv_every_day, "field 'tvEveryDay'", TextView.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_day, "field 'ivWorkDay' and method 'onViewClicked'");
    // ivWorkDay and ivWeekend are cast to TextView, so the layout must hold a TextView or a
    // subclass for these ids or binding throws.
    target.ivWorkDay = Utils.castView(view, R.id.iv_work_day, "field 'ivWorkDay'", TextView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weekend, "field 'ivWeekend' and method 'onViewClicked'");
    target.ivWeekend = Utils.castView(view, R.id.iv_weekend, "field 'ivWeekend'", TextView.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view goes through the same handler as the five choice views.
    view = Utils.findRequiredView(source, R.id.tv_set_time_sure, "field 'tvSetTimeSure' and method 'onViewClicked'");
    target.tvSetTimeSure = Utils.castView(view, R.id.tv_set_time_sure, "field 'tvSetTimeSure'", TextView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    // ivTimeRange is the only ImageView bound here.
    target.ivTimeRange = Utils.findRequiredViewAsType(source, R.id.iv_time_range, "field 'ivTimeRange'", ImageView.class);
    target.llTimeCount = Utils.findRequiredViewAsType(source, R.id.ll_time_count, "field 'llTimeCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterSetTime target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared so the activity keeps no views after unbinding.
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEveryDay = null;
    target.ivWorkDay = null;
    target.ivWeekend = null;
    target.tvSetTimeSure = null;
    target.tvTimeCount = null;
    target.ivTimeRange = null;
    target.llTimeCount = null;

    // Listener removal comes after the fields, and each stored view is then cleared too.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
