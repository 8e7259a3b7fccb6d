/*
 * Binds the edit activity's views and its avatar-row click handler, and later undoes both. The
 * constructor looks up each required view by id in the source view and assigns it to the
 * activity's field; the description string is used in the error when a view is missing or has the
 * wrong type. The avatar row also gets a debouncing listener that forwards to onViewClicked.
 * unbind nulls every field, detaches that listener, and may run only once.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class BaseInfoEditActivity_ViewBinding<T extends BaseInfoEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View view2131231190;

  @UiThread
  public BaseInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", CircleImageView.class);
    target.tvBaseinfoMan = Utils.findRequiredViewAsType(source, R.id.tv_baseinfo_man, "field 'tvBaseinfoMan'", TextView.class);
    target.tvBaseinfoWoman = Utils.findRequiredViewAsType(source, R.id.tv_baseinfo_woman, "field 'tvBaseinfoWoman'", TextView.class);
    target.etBaseinfoNikename = Utils.findRequiredViewAsType(source, R.id.et_baseinfo_nikename, "field 'etBaseinfoNikename'", EditText.class);
    target.etBaseinfoDesc = Utils.findRequiredViewAsType(source, R.id.et_baseinfo_desc, "field 'etBaseinfoDesc'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_save, "field 'tvSave'", TextView.class);
    // Looked up as a plain View first, so the listener can be attached and the view kept before it
    // is cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_set_head, "field 'llSetHead' and method 'onViewClicked'");
    target.llSetHead = Utils.castView(view, R.id.ll_set_head, "field 'llSetHead'", LinearLayout.class);
    view2131231190 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so the image menu does not open twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_baseinfo_phonenum, "field 'tvPhoneNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.ivLoginLogo = null;
    target.tvBaseinfoMan = null;
    target.tvBaseinfoWoman = null;
    target.etBaseinfoNikename = null;
    target.etBaseinfoDesc = null;
    target.tvSave = null;
    target.llSetHead = null;
    target.tvPhoneNum = null;

    view2131231190.setOnClickListener(null);
    view2131231190 = null;

    this.target = null;
  }
}
