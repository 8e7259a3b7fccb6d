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
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the change-password layout into a ChnagePwdFragment. Its three clear icons send taps to
 * onViewClicked(View). The change-password text sends its tap to the onViewClicked() that takes no
 * argument.
 */
public class ChnagePwdFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and that null is what makes a second unbind throw.
   */
  private ChnagePwdFragment target;

  /**
   * These are kept only for unbind. This field and the next three hold the three clear icons and
   * the change-password view that get click listeners.
   */
  private View view2131231682;

  private View view2131231684;

  private View view2131231686;

  private View view2131231687;

  @UiThread
  public ChnagePwdFragment_ViewBinding(final ChnagePwdFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // Each clickable view is found once, cast into its field, stored for unbind and then given a
    // listener. The plain lookups in between only fill fields.
    view = Utils.findRequiredView(source, R.id.iv_pwd_clean, "field 'ivPwdClean' and method 'onViewClicked'");
    target.ivPwdClean = Utils.castView(view, R.id.iv_pwd_clean, "field 'ivPwdClean'", ImageView.class);
    view2131231682 = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edtNewpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_newpwd_clean, "field 'ivNewpwdClean' and method 'onViewClicked'");
    target.ivNewpwdClean = Utils.castView(view, R.id.iv_newpwd_clean, "field 'ivNewpwdClean'", ImageView.class);
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtReplyNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_reply_newpwd, "field 'edtReplyNewpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reply_newpwd_clean, "field 'ivReplyNewpwdClean' and method 'onViewClicked'");
    target.ivReplyNewpwdClean = Utils.castView(view, R.id.iv_reply_newpwd_clean, "field 'ivReplyNewpwdClean'", ImageView.class);
    view2131231686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changePwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_changePwd, "field 'tvChangePwd'", TextView.class);
    view2131231687 = view;
    // Unlike the three icons, this listener drops the tapped view and calls the overload with no
    // parameter. The fragment therefore has to declare onViewClicked() as well as
    // onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChnagePwdFragment target = this.target;
    // A null target means unbind has already run. The state check makes a second call fail here
    // instead of at the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, including the non-clickable ones, so the fragment keeps no view
    // from this binding.
    target.topView = null;
    target.edtPwd = null;
    target.ivPwdClean = null;
    target.edtNewpwd = null;
    target.ivNewpwdClean = null;
    target.edtReplyNewpwd = null;
    target.ivReplyNewpwdClean = null;
    target.tvChangePwd = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the fragment after unbind.
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231686.setOnClickListener(null);
    view2131231686 = null;
    view2131231687.setOnClickListener(null);
    view2131231687 = null;
  }
}
