/*
 * Binds ZmrzFragment's inputs, clear icons and button by id, and routes the change button's click
 * to onViewClicked; unbind reverses all of it. Each lookup throws if the layout lacks the id or
 * the view has another type, and the button is also kept in its own field so that unbind can
 * remove its click listener.
 */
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

public class ZmrzFragment_ViewBinding<T extends ZmrzFragment> implements Unbinder {
  protected T target;

  private View view2131231537;

  @UiThread
  public ZmrzFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.ivPwdClean = Utils.findRequiredViewAsType(source, R.id.iv_pwd_clean, "field 'ivPwdClean'", ImageView.class);
    target.edtNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edtNewpwd'", EditText.class);
    target.ivNewpwdClean = Utils.findRequiredViewAsType(source, R.id.iv_newpwd_clean, "field 'ivNewpwdClean'", ImageView.class);
    target.edtReplyNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_reply_newpwd, "field 'edtReplyNewpwd'", EditText.class);
    target.ivReplyNewpwdClean = Utils.findRequiredViewAsType(source, R.id.iv_reply_newpwd_clean, "field 'ivReplyNewpwdClean'", ImageView.class);
    // The button is looked up once as a plain View so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_changePwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_changePwd, "field 'tvChangePwd'", TextView.class);
    view2131231537 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread post, so a quick double tap calls onViewClicked once.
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
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.edtPwd = null;
    target.ivPwdClean = null;
    target.edtNewpwd = null;
    target.ivNewpwdClean = null;
    target.edtReplyNewpwd = null;
    target.ivReplyNewpwdClean = null;
    target.tvChangePwd = null;

    // Removing the listener drops the anonymous class's captured target, so the button no longer
    // holds a reference to the fragment.
    view2131231537.setOnClickListener(null);
    view2131231537 = null;

    this.target = null;
  }
}
