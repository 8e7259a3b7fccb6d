/*
 * Assigns the TopView and XRecyclerContentLayout fields of a BlackListFragment from its inflated
 * view and clears them again on unbind. The required lookups throw if an id is missing or the view
 * has a different type.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class BlackListFragment_ViewBinding<T extends BlackListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BlackListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.xrlBlackList = Utils.findRequiredViewAsType(source, R.id.xrl_black_list, "field 'xrlBlackList'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.xrlBlackList = null;

    // Dropping the target reference lets the fragment be garbage-collected and also marks this
    // binding as used.
    this.target = null;
  }
}
