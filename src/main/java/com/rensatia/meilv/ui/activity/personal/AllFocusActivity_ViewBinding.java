/*
 * Connects AllFocusActivity's top bar, tab layout and view pager fields to the views in its layout
 * through ButterKnife's required, typed lookups. A missing view or one of the wrong type fails
 * when the binding is created. unbind sets those fields and the stored target back to null.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class AllFocusActivity_ViewBinding<T extends AllFocusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllFocusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.tabAllFocusMenu = Utils.findRequiredViewAsType(source, R.id.tab_all_focus_menu, "field 'tabAllFocusMenu'", TabLayout.class);
    target.vpAllFocusContent = Utils.findRequiredViewAsType(source, R.id.vp_all_focus_content, "field 'vpAllFocusContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.tabAllFocusMenu = null;
    target.vpAllFocusContent = null;

    this.target = null;
  }
}
