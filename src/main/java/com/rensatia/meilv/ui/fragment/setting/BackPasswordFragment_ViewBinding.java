// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.setting;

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
 * Binds a password-reset form: a phone field, a code field, two password fields with a status icon
 * each, a get-code text, a submit text and a title. Four of these views are clickable, and all
 * four pass through debounced listeners to one onViewClicked(View), which must branch on the view
 * passed in. unbind nulls the nine fields and removes the four listeners.
 */
public class BackPasswordFragment_ViewBinding implements Unbinder {
  private BackPasswordFragment target;

  /**
   * There are four stored views, one per clickable control, kept only so unbind can clear their
   * listeners.
   */
  private View view2131230868;

  private View view2131230799;

  private View view2131230800;

  private View view2131230847;

  @UiThread
  public BackPasswordFragment_ViewBinding(final BackPasswordFragment target, View source) {
    this.target = target;

    // The local view is reused for every clickable lookup, so each one must be stored in its own
    // field before the next lookup overwrites it.
    View view;
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    // Both status icons are ImageViews that are also clickable, and they feed the same handler as
    // the two text buttons.
    view = Utils.findRequiredView(source, R.id.iv_register_pass_status, "field 'ivRegisterPassStatus' and method 'onViewClicked'");
    target.ivRegisterPassStatus = Utils.castView(view, R.id.iv_register_pass_status, "field 'ivRegisterPassStatus'", ImageView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPasswordP = Utils.findRequiredViewAsType(source, R.id.et_register_password_p, "field 'etRegisterPasswordP'", EditText.class);
    // The second icon gets its own listener instance, but all instances share the debouncing flag.
    // A tap on another control before the main thread enables clicks again is ignored.
    view = Utils.findRequiredView(source, R.id.iv_register_pass_status_p, "field 'ivRegisterPassStatusP' and method 'onViewClicked'");
    target.ivRegisterPassStatusP = Utils.castView(view, R.id.iv_register_pass_status_p, "field 'ivRegisterPassStatusP'", ImageView.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'tvBindSubmit' and method 'onViewClicked'");
    target.tvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up under title_layout_tv_title, the same id the wallet binding uses for
    // its title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any second unbind stops here with IllegalStateException.
    this.target = null;

    target.etRegisterPhone = null;
    target.tvRegisterGetCode = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.ivRegisterPassStatus = null;
    target.etRegisterPasswordP = null;
    target.ivRegisterPassStatusP = null;
    target.tvBindSubmit = null;
    target.tvTitle = null;

    // The listeners are removed through the stored views because the fields above are already
    // null. Without this step, each captured target would keep the fragment reachable through its
    // view.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}
