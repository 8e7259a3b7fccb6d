// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a form for binding a payment account: a header, three input fields and two clickable
 * texts, which are the submit button and the get-code button. Both clicks pass through debounced
 * listeners to the fragment's single onViewClicked(View), which must tell them apart by the view
 * it receives. unbind clears all six fields and detaches both listeners.
 */
public class BindAlipayFragment_ViewBinding implements Unbinder {
  private BindAlipayFragment target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131231269;

  /**
   * Holds the get-code view for the same listener cleanup.
   */
  private View view2131230868;

  @UiThread
  public BindAlipayFragment_ViewBinding(final BindAlipayFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    // The required lookup and the cast are split so the same View can be stored in the field and
    // also given a listener. castView throws IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit' and method 'onViewClicked'");
    target.tvRegisterSubmit = Utils.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'", TextView.class);
    view2131231269 = view;
    // The anonymous listener captures target, so until unbind removes it, the view keeps the
    // fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvRegisterSubmit = null;
    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.tvRegisterGetCode = null;
    target.etRegisterPassword = null;

    // The listeners are removed through these stored views because the fields above are already
    // null. Without this step, each captured target would keep the fragment reachable through its
    // view.
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
