/*
 * Looks up the avatar, name, description and status views of a FocusAdapter.FocusHolder by id and
 * stores them in its fields, then sets them to null in unbind(). The holder's ButterKnife.bind
 * call reaches this class through its name.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class FocusAdapter$FocusHolder_ViewBinding<T extends FocusAdapter.FocusHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FocusAdapter$FocusHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is of another type, naming the
    // field from the quoted text.
    target.civFocusPic = Utils.findRequiredViewAsType(source, R.id.civ_focus_pic, "field 'civFocusPic'", CircleImageView.class);
    target.tvFocusName = Utils.findRequiredViewAsType(source, R.id.tv_focus_name, "field 'tvFocusName'", TextView.class);
    target.tvFocusDesc = Utils.findRequiredViewAsType(source, R.id.tv_focus_desc, "field 'tvFocusDesc'", TextView.class);
    target.tvFocusStatus = Utils.findRequiredViewAsType(source, R.id.tv_focus_status, "field 'tvFocusStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once per binding. A null target marks it as already done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civFocusPic = null;
    target.tvFocusName = null;
    target.tvFocusDesc = null;
    target.tvFocusStatus = null;

    this.target = null;
  }
}
