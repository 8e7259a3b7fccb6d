/*
 * Binds MyGiftRecordActivity's title bar and paged gift list from the source view, and clears both
 * fields on unbind. Each lookup fails if its id is absent or if the view has another type.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class MyGiftRecordActivity_ViewBinding<T extends MyGiftRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyGiftRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.rvGiftList = null;

    this.target = null;
  }
}
