/*
 * Butter Knife view binding for MasterTest. The constructor finds the back layout, the title text
 * and the two lock buttons in source by id and assigns them to the target's fields, throwing with
 * the quoted field name if a view is missing or of another type.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class MasterTest_ViewBinding<T extends MasterTest> implements Unbinder {
  protected T target;

  @UiThread
  public MasterTest_ViewBinding(T target, View source) {
    this.target = target;

    target.titeleBack = Utils.findRequiredViewAsType(source, R.id.titele_back, "field 'titeleBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.rlRiseLock = Utils.findRequiredViewAsType(source, R.id.rl_rise_lock, "field 'rlRiseLock'", TextView.class);
    target.rlDeclineLock = Utils.findRequiredViewAsType(source, R.id.rl_decline_lock, "field 'rlDeclineLock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titeleBack = null;
    target.tvTitle = null;
    target.rlRiseLock = null;
    target.rlDeclineLock = null;

    this.target = null;
  }
}
