/*
 * Connects the five view fields of a SearchCircleAdapter.DynamicHolder to the views of one list
 * item, and lets them be released again. The constructor fills the fields from the item's view
 * tree. unbind clears them and the stored target, after which a second unbind is not allowed.
 */
package com.rensatia.meilv.ui.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

public class SearchCircleAdapter$DynamicHolder_ViewBinding<T extends SearchCircleAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCircleAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the field's type.
    // ButterKnife's Utils throws if the id is absent or the view has another type, and the message
    // names the field.
    target.rivDynamicImg = Utils.findRequiredViewAsType(source, R.id.riv_dynamic_img, "field 'rivDynamicImg'", RoundCornerImageView.class);
    target.tvDynamicLocation = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_location, "field 'tvDynamicLocation'", TextView.class);
    target.tvDynamicEdit = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_edit, "field 'tvDynamicEdit'", TextView.class);
    target.tvDynamicLike = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_like, "field 'tvDynamicLike'", TextView.class);
    target.tvDynamicDesc = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_desc, "field 'tvDynamicDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivDynamicImg = null;
    target.tvDynamicLocation = null;
    target.tvDynamicEdit = null;
    target.tvDynamicLike = null;
    target.tvDynamicDesc = null;

    this.target = null;
  }
}
