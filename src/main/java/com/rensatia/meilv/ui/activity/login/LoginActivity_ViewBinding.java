// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eighteen LoginActivity fields and routes clicks on nine of them, from the title action to
 * the social icons, to one onClick(View), which must pick its branch from the view it receives.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, held only so unbind can remove its listener; the nine
   * non-clickable views are not stored here.
   */
  private View view2131231200;

  private View view2131230793;

  private View view2131230853;

  private View view2131230852;

  private View view2131230857;

  private View view2131230854;

  private View view2131230856;

  private View view2131230868;

  private View view2131230855;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The title bar's action view is bound to tvLoginRegister; a missing id throws
    // IllegalStateException here rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_action, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.title_layout_tv_action, "field 'tvLoginRegister'", TextView.class);
    view2131231200 = view;
    // Each debouncing listener ignores a click that comes before it is re-enabled on the main
    // thread, so a quick double tap on login runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password row, code row and back row get no listener in this class; only their type is
    // checked.
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.titeleBack = Utils.findRequiredViewAsType(source, R.id.titele_back, "field 'titeleBack'", LinearLayout.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // The password status icon is clickable while the password field beside it is only bound.
    view = Utils.findRequiredView(source, R.id.iv_login_pass_status, "field 'ivLoginPassStatus' and method 'onClick'");
    target.ivLoginPassStatus = Utils.castView(view, R.id.iv_login_pass_status, "field 'ivLoginPassStatus'", ImageView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup throws if the found view is not of the named class, so rbSavePass needs a
    // CheckBox in the layout.
    target.rbSavePass = Utils.findRequiredViewAsType(source, R.id.rb_save_pass, "field 'rbSavePass'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    // The three social-login fields are typed ImageView, and the cast fails at bind time if the
    // layout holds another view class for these ids.
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "field 'tvLoginWechat' and method 'onClick'");
    target.tvLoginWechat = Utils.castView(view, R.id.tv_login_wechat, "field 'tvLoginWechat'", ImageView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "field 'tvLoginQq' and method 'onClick'");
    target.tvLoginQq = Utils.castView(view, R.id.tv_login_qq, "field 'tvLoginQq'", ImageView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sina, "field 'tvLoginSina' and method 'onClick'");
    target.tvLoginSina = Utils.castView(view, R.id.tv_login_sina, "field 'tvLoginSina'", ImageView.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The get-code view goes to the same onClick as the login button, so onClick has to separate
    // them.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onClick'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_rule, "field 'tvLoginRule' and method 'onClick'");
    target.tvLoginRule = Utils.castView(view, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code input is bound last and is not clickable.
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, eighteen in all, so the activity no longer points at the views.
    target.tvLoginRegister = null;
    target.ll_password = null;
    target.ll_code = null;
    target.titeleBack = null;
    target.ivLoginLogo = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.ivLoginPassStatus = null;
    target.rbSavePass = null;
    target.tvLoginForget = null;
    target.tvLogin = null;
    target.tvTitle = null;
    target.tvLoginWechat = null;
    target.tvLoginQq = null;
    target.tvLoginSina = null;
    target.tvRegisterGetCode = null;
    target.tvLoginRule = null;
    target.etRegisterCode = null;

    // Each stored clickable view loses its listener, breaking the listener's reference back to the
    // activity, and the field is then cleared.
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
