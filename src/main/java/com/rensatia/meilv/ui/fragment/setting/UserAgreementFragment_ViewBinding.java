/*
 * Binds and releases UserAgreementFragment's two view fields: the constructor looks each one up by
 * id in the source view and casts it to the field's type, throwing if a required view is absent or
 * has another type. unbind sets both fields back to null and drops the target.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class UserAgreementFragment_ViewBinding<T extends UserAgreementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserAgreementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wvAgreement'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.wvAgreement = null;

    this.target = null;
  }
}
