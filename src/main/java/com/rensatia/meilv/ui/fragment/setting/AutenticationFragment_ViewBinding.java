// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an authentication status screen: a header, a status image, two text fields and one
 * clickable tv_autentication view. The click passes through a debounced listener to a no-argument
 * onViewClicked(), so the fragment is not told which view was tapped. unbind nulls the five fields
 * and removes the listener.
 */
public class AutenticationFragment_ViewBinding implements Unbinder {
  private AutenticationFragment target;

  /**
   * Keeps the clickable view so unbind can reset its listener.
   */
  private View view2131230842;

  @UiThread
  public AutenticationFragment_ViewBinding(final AutenticationFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.ivAutenStatus = Utils.findRequiredViewAsType(source, R.id.iv_autenStatus, "field 'ivAutenStatus'", ImageView.class);
    // The lookup must resolve to a TextView; otherwise castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_autentication, "field 'tvAutentication' and method 'onViewClicked'");
    target.tvAutentication = Utils.castView(view, R.id.tv_autentication, "field 'tvAutentication'", TextView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other click handlers in these bindings, this one takes no parameter, so p0 is
        // dropped.
        target.onViewClicked();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivAutenStatus = null;
    target.tvAutentication = null;
    target.tvText = null;
    target.tvText2 = null;

    // The listener holds the fragment through its captured target, so it is removed before the
    // stored view reference is dropped.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
