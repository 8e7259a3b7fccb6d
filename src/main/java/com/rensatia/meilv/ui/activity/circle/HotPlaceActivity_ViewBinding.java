/*
 * Fills the TopView and ViewPager fields of a HotPlaceActivity from views found by id under a root
 * view, and nulls them on unbind.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class HotPlaceActivity_ViewBinding<T extends HotPlaceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotPlaceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.vpHotContent = Utils.findRequiredViewAsType(source, R.id.vp_hot_content, "field 'vpHotContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null once unbind has run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.vpHotContent = null;

    this.target = null;
  }
}
