/*
 * Binds ParkRuleActivity's two view fields and clears them again. The constructor finds each id in
 * the given root view and casts it to the field's type, failing on a missing or mistyped view.
 * unbind nulls both fields and drops the target.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class ParkRuleActivity_ViewBinding<T extends ParkRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParkRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.tvRule = null;

    this.target = null;
  }
}
