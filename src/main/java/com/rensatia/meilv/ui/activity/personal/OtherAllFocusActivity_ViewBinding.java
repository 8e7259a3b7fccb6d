/*
 * Connects OtherAllFocusActivity to its layout. The constructor finds the title bar, tab strip and
 * pager by id under source and stores them in the activity's fields. unbind sets those fields back
 * to null so the activity no longer holds the views.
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

public class OtherAllFocusActivity_ViewBinding<T extends OtherAllFocusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OtherAllFocusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.tabAllFocusMenu = Utils.findRequiredViewAsType(source, R.id.tab_all_focus_menu, "field 'tabAllFocusMenu'", TabLayout.class);
    target.vpAllFocusContent = Utils.findRequiredViewAsType(source, R.id.vp_all_focus_content, "field 'vpAllFocusContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.tabAllFocusMenu = null;
    target.vpAllFocusContent = null;

    // Clearing target makes any later unbind call throw instead of running twice.
    this.target = null;
  }
}
