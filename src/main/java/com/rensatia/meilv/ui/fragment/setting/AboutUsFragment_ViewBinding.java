/*
 * Binds AboutUsFragment's four views from the inflated layout and sends taps on the two text views
 * to onViewClicked through debouncing listeners. unbind reverses every step: it nulls the fields,
 * removes the listeners and drops the target, so it may run only once after construction.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked views so that unbind can detach their listeners even after the target's
   * fields are nulled.
   */
  private View view2131231831;

  private View view2131231471;

  @UiThread
  public AboutUsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing or the view is of the wrong
    // type, so a layout without these ids fails here.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.tvVersionsNum = Utils.findRequiredViewAsType(source, R.id.tv_versions_num, "field 'tvVersionsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_versions_intro, "field 'tvVersionsIntro' and method 'onViewClicked'");
    target.tvVersionsIntro = Utils.castView(view, R.id.tv_versions_intro, "field 'tvVersionsIntro'", TextView.class);
    view2131231831 = view;
    // The ButterKnife debouncing listener suppresses rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.tvVersionsNum = null;
    target.tvVersionsIntro = null;
    target.tvAgreement = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    view2131231831.setOnClickListener(null);
    view2131231831 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;

    this.target = null;
  }
}
