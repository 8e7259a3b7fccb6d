/*
 * Connects a DynamicAdapter.DynamicHolder to the seven views of its item layout: a circle avatar
 * image, a rounded-corner image and five text views. The constructor looks each one up by ID under
 * source, typed to the field's class. unbind nulls them all and then clears target.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

public class DynamicAdapter$DynamicHolder_ViewBinding<T extends DynamicAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if its ID is absent or the view is not of the requested class, so
    // the layout must contain all seven views with matching types.
    target.civDynamicPic = Utils.findRequiredViewAsType(source, R.id.civ_dynamic_pic, "field 'civDynamicPic'", CircleImageView.class);
    target.tvDynamicName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_name, "field 'tvDynamicName'", TextView.class);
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
    // The first unbind nulls target, so any later call throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.civDynamicPic = null;
    target.tvDynamicName = null;
    target.rivDynamicImg = null;
    target.tvDynamicLocation = null;
    target.tvDynamicEdit = null;
    target.tvDynamicLike = null;
    target.tvDynamicDesc = null;

    this.target = null;
  }
}
