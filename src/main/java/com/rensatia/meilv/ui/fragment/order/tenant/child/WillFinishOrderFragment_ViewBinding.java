/*
 * Binds a WillFinishOrderFragment's top bar and order list to its fields by id, and each lookup
 * throws if the view is missing or of another class. unbind nulls both fields and the target, so
 * it works once and a second call throws IllegalStateException.
 */
package com.rensatia.meilv.ui.fragment.order.tenant.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class WillFinishOrderFragment_ViewBinding<T extends WillFinishOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WillFinishOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.mXlvOrderFinished = Utils.findRequiredViewAsType(source, R.id.xlv_have_in_hand, "field 'mXlvOrderFinished'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.mXlvOrderFinished = null;

    this.target = null;
  }
}
