// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ApplyVisitorActivity's view fields from a layout and sends clicks on six of them to its
 * onViewClicked; unbind undoes both steps.
 */
public class ApplyVisitorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ApplyVisitorActivity target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can still remove its listener after the
   * activity's own field for that view has been nulled.
   */
  private View view2131230873;

  private View view2131231232;

  private View view2131230849;

  private View view2131231236;

  private View view2131231207;

  private View view2131231196;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public ApplyVisitorActivity_ViewBinding(ApplyVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if the layout lacks an id or holds a view of another class, binding
   * stops with an exception that quotes the field or method description.
   */
  @UiThread
  public ApplyVisitorActivity_ViewBinding(final ApplyVisitorActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, stored in its
    // viewNNN field for unbind, then given its listener.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131230873 = view;
    // The debouncing listener drops any further click, on any bound view, that arrives before the
    // main thread gets back to its queue, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this handler, so onViewClicked must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view2131230849 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber' and method 'onViewClicked'");
    target.tvCarNumber = Utils.castView(view, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtReason gets no listener and so has no matching viewNNN field.
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131231196 = view;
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
    // Copied to a local before the field is nulled so the activity's fields below can still be
    // cleared through it.
    ApplyVisitorActivity target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup1 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.radioGroup2 = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.tvCarNumber = null;
    target.edtReason = null;
    target.tvApply = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target, so these views stop keeping it reachable.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
