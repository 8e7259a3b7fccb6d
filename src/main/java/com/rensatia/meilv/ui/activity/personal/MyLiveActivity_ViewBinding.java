/*
 * Binds a MyLiveActivity's views to its fields. The constructor finds the title bar and the list
 * layout by id under source and stores them on target. unbind later sets those fields to null and
 * drops target, so calling unbind a second time throws.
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

public class MyLiveActivity_ViewBinding<T extends MyLiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.xlvLiveAll = Utils.findRequiredViewAsType(source, R.id.xlv_live_all, "field 'xlvLiveAll'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.xlvLiveAll = null;

    this.target = null;
  }
}
