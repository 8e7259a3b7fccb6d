// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven RegisterActivity fields and routes clicks on four views, the get-code button, both
 * password status icons and the submit button, to one onViewClicked(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Clickable views only, kept so unbind can detach them.
   */
  private View view2131230868;

  private View view2131230799;

  private View view2131231269;

  private View view2131230801;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds from the window's decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The title action view is bound here only as a field; no listener is attached to it.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvAction'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    // A missing id throws IllegalStateException with this description, so the layout must contain
    // every id listed here.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    view2131230868 = view;
    // The debouncing listener ignores a tap made before it is re-enabled on the main thread, so a
    // double tap requests one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    // Each password field has its own clickable status icon; the handler tells them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.iv_register_pass_status, "field 'ivRegisterPassStatus' and method 'onViewClicked'");
    target.ivRegisterPassStatus = Utils.castView(view, R.id.iv_register_pass_status, "field 'ivRegisterPassStatus'", ImageView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit goes through the same handler as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit' and method 'onViewClicked'");
    target.tvRegisterSubmit = Utils.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'", TextView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRegisterLogo = Utils.findRequiredViewAsType(source, R.id.iv_register_logo, "field 'ivRegisterLogo'", ImageView.class);
    target.etRegisterPasswordVerify = Utils.findRequiredViewAsType(source, R.id.et_register_password_verify, "field 'etRegisterPasswordVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_pass_status_verify, "field 'ivRegisterPassStatusVerify' and method 'onViewClicked'");
    target.ivRegisterPassStatusVerify = Utils.castView(view, R.id.iv_register_pass_status_verify, "field 'ivRegisterPassStatusVerify'", ImageView.class);
    view2131230801 = view;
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
    RegisterActivity target = this.target;
    // Throws if unbind already ran, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvTitle = null;
    target.etRegisterPhone = null;
    target.tvRegisterGetCode = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.ivRegisterPassStatus = null;
    target.tvRegisterSubmit = null;
    target.ivRegisterLogo = null;
    target.etRegisterPasswordVerify = null;
    target.ivRegisterPassStatusVerify = null;

    // Each of the four listeners is removed and its view field cleared; the order among them does
    // not matter.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
