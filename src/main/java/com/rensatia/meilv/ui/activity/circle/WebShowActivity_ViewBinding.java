/*
 * Fills the TopView and WebView fields of a WebShowActivity from views found by id under a root
 * view, and nulls them on unbind.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class WebShowActivity_ViewBinding<T extends WebShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    // Throws if the id is absent or the view is not a WebView.
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind leaves the target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.wbView = null;

    this.target = null;
  }
}
