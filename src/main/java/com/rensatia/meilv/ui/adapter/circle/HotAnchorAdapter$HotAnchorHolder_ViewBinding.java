/*
 * Looks up the six views of a HotAnchorAdapter.HotAnchorHolder row and stores them in the holder's
 * fields: a background image, two labels, an avatar, a name and a message text. unbind nulls them
 * again. ButterKnife.bind in the holder's constructor reaches this class through its exact name,
 * so that name must follow the holder's binary name.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class HotAnchorAdapter$HotAnchorHolder_ViewBinding<T extends HotAnchorAdapter.HotAnchorHolder> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind then throws
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public HotAnchorAdapter$HotAnchorHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are required: a missing id, or a view of another class, makes the constructor throw
    // an exception naming the field.
    target.ivAnchorBg = Utils.findRequiredViewAsType(source, R.id.iv_anchor_bg, "field 'ivAnchorBg'", ImageView.class);
    target.tvAnchorHot = Utils.findRequiredViewAsType(source, R.id.tv_anchor_hot, "field 'tvAnchorHot'", TextView.class);
    target.tvAnchorNum = Utils.findRequiredViewAsType(source, R.id.tv_anchor_num, "field 'tvAnchorNum'", TextView.class);
    target.civAnchorPic = Utils.findRequiredViewAsType(source, R.id.civ_anchor_pic, "field 'civAnchorPic'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvAnchorMsg = Utils.findRequiredViewAsType(source, R.id.tv_anchor_msg, "field 'tvAnchorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAnchorBg = null;
    target.tvAnchorHot = null;
    target.tvAnchorNum = null;
    target.civAnchorPic = null;
    target.tvAnchorName = null;
    target.tvAnchorMsg = null;

    this.target = null;
  }
}
