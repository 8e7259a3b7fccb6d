/*
 * Binds the single topView field of a WithdrawRuleActivity from its layout and clears it on
 * unbind. The lookup throws if the layout lacks a TopView with that id, and a second unbind throws
 * because target is already null.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class WithdrawRuleActivity_ViewBinding<T extends WithdrawRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;

    this.target = null;
  }
}
