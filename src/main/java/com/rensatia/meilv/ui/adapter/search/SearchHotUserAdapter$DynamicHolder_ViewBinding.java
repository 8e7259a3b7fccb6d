/*
 * Connects the four view fields of a SearchHotUserAdapter.DynamicHolder to the views inside one
 * list item. The constructor looks each view up by id in the item's view tree and stores it on the
 * holder. unbind later sets those fields and the stored target back to null.
 */
package com.rensatia.meilv.ui.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class SearchHotUserAdapter$DynamicHolder_ViewBinding<T extends SearchHotUserAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHotUserAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.civFocusPic = Utils.findRequiredViewAsType(source, R.id.civ_focus_pic, "field 'civFocusPic'", CircleImageView.class);
    target.tvFocusName = Utils.findRequiredViewAsType(source, R.id.tv_focus_name, "field 'tvFocusName'", TextView.class);
    target.tvFocusDesc = Utils.findRequiredViewAsType(source, R.id.tv_focus_desc, "field 'tvFocusDesc'", TextView.class);
    // The status field is an ImageView despite its prefix, so the view with this id must be an
    // ImageView or the lookup throws.
    target.tvFocusStatus = Utils.findRequiredViewAsType(source, R.id.tv_focus_status, "field 'tvFocusStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civFocusPic = null;
    target.tvFocusName = null;
    target.tvFocusDesc = null;
    target.tvFocusStatus = null;

    this.target = null;
  }
}
