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
 * Binds nine fields of BackPuUserPwdActivity and sends clicks on the submit and get-code views to
 * the same onViewClicked, which has to tell them apart by the view it is given.
 */
public class BackPuUserPwdActivity_ViewBinding implements Unbinder {
  private BackPuUserPwdActivity target;

  /**
   * Only the two clickable views are kept, for unbind to detach.
   */
  private View view2131230847;

  private View view2131230868;

  @UiThread
  public BackPuUserPwdActivity_ViewBinding(BackPuUserPwdActivity target) {
    // The decor view is the search root, so this works only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPuUserPwdActivity_ViewBinding(final BackPuUserPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, throwing
    // IllegalStateException when the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.ivRegisterPassStatus = Utils.findRequiredViewAsType(source, R.id.iv_register_pass_status, "field 'ivRegisterPassStatus'", ImageView.class);
    target.etRegisterPasswordP = Utils.findRequiredViewAsType(source, R.id.et_register_password_p, "field 'etRegisterPasswordP'", EditText.class);
    // The password status icons here are bound as plain fields with no listener.
    target.ivRegisterPassStatusP = Utils.findRequiredViewAsType(source, R.id.iv_register_pass_status_p, "field 'ivRegisterPassStatusP'", ImageView.class);
    // The field and the click handler share one lookup, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'tvBindSubmit' and method 'onViewClicked'");
    target.tvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
    view2131230847 = view;
    // Debounced: a second tap before the listener is re-enabled on the main thread is ignored, so
    // a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs come after the submit button; each lookup is independent, so this
    // order has no effect.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPuUserPwdActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRegisterPassword = null;
    target.ivRegisterPassStatus = null;
    target.etRegisterPasswordP = null;
    target.ivRegisterPassStatusP = null;
    target.tvBindSubmit = null;
    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.tvRegisterGetCode = null;

    // Detaching the listeners leaves no anonymous listener referring to the activity.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
