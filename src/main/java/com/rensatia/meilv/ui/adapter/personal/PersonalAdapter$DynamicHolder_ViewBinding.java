/*
 * Connects a PersonalAdapter.DynamicHolder to the rounded image and four text views of one post
 * row. Each view is looked up by id under the given root view, and a lookup throws, naming the
 * field, if the view is missing or of another type. unbind sets those fields and the stored target
 * to null, and calling it again throws IllegalStateException.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

public class PersonalAdapter$DynamicHolder_ViewBinding<T extends PersonalAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The row layout must declare RoundCornerImageView or a subclass here, since the lookup casts
    // to that class.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivDynamicImg = null;
    target.tvDynamicLocation = null;
    target.tvDynamicEdit = null;
    target.tvDynamicLike = null;
    target.tvDynamicDesc = null;

    this.target = null;
  }
}
