/*
 * Fills the four view fields of a FansAdapter.FocusHolder from its item view and clears them again
 * on unbind(). ButterKnife.bind in the holder's constructor finds this class by its name and runs
 * the constructor.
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

public class FansAdapter$FocusHolder_ViewBinding<T extends FansAdapter.FocusHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FansAdapter$FocusHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another class. The quoted text names
    // the field in the error message.
    target.civFocusPic = Utils.findRequiredViewAsType(source, R.id.civ_focus_pic, "field 'civFocusPic'", CircleImageView.class);
    target.tvFocusName = Utils.findRequiredViewAsType(source, R.id.tv_focus_name, "field 'tvFocusName'", TextView.class);
    target.tvFocusDesc = Utils.findRequiredViewAsType(source, R.id.tv_focus_desc, "field 'tvFocusDesc'", TextView.class);
    target.tvFocusStatus = Utils.findRequiredViewAsType(source, R.id.tv_focus_status, "field 'tvFocusStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civFocusPic = null;
    target.tvFocusName = null;
    target.tvFocusDesc = null;
    target.tvFocusStatus = null;

    this.target = null;
  }
}
