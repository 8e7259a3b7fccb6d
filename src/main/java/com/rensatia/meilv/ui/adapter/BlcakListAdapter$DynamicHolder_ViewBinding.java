/*
 * Finds the avatar and name views of a blacklist row and stores them in the holder's fields, and
 * unbind sets them back to null. A binding can be released only once.
 */
package com.rensatia.meilv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class BlcakListAdapter$DynamicHolder_ViewBinding<T extends BlcakListAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BlcakListAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_blacklist lacks the id or the view has another type.
    target.civFocusPic = Utils.findRequiredViewAsType(source, R.id.civ_focus_pic, "field 'civFocusPic'", CircleImageView.class);
    target.tvFocusName = Utils.findRequiredViewAsType(source, R.id.tv_focus_name, "field 'tvFocusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civFocusPic = null;
    target.tvFocusName = null;

    this.target = null;
  }
}
