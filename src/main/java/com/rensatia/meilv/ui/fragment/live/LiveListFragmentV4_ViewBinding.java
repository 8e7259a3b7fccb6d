/*
 * Connects LiveListFragmentV4 to its layout: the constructor finds the list container and title
 * views by id in the source view, checks their types, and stores them in the target's fields,
 * while unbind clears those fields and the target.
 */
package com.rensatia.meilv.ui.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class LiveListFragmentV4_ViewBinding<T extends LiveListFragmentV4> implements Unbinder {
  protected T target;

  @UiThread
  public LiveListFragmentV4_ViewBinding(T target, View source) {
    this.target = target;

    target.xlvLiveAll = Utils.findRequiredViewAsType(source, R.id.xlv_live_all, "field 'xlvLiveAll'", XRecyclerContentLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xlvLiveAll = null;
    target.tvLiveTitle = null;

    this.target = null;
  }
}
