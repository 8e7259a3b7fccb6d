// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of a top-up screen: the header, the xrv_rechatge list, a password field with its
 * clear icon, and two payment-method icons. Only references are set; no click listeners are
 * attached by this binding.
 */
public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.xrvRechatge = Utils.findRequiredViewAsType(source, R.id.xrv_rechatge, "field 'xrvRechatge'", XRecyclerContentLayout.class);
    // The clear icon and the two payment icons are plain ImageView lookups, so each id must
    // resolve to an ImageView or a subclass.
    target.ivPwdClean = Utils.findRequiredViewAsType(source, R.id.iv_pwd_clean, "field 'ivPwdClean'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.payAlipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'payAlipay'", ImageView.class);
    target.payWecat = Utils.findRequiredViewAsType(source, R.id.pay_wecat, "field 'payWecat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind nulls all six fields, so the fragment must not use them after this call.
    this.target = null;

    target.topView = null;
    target.xrvRechatge = null;
    target.ivPwdClean = null;
    target.edtPwd = null;
    target.payAlipay = null;
    target.payWecat = null;
  }
}
