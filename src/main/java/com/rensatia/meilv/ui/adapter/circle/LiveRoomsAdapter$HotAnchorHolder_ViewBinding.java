/*
 * Wires the six views of a live-room list row into the fields of a
 * LiveRoomsAdapter.HotAnchorHolder and later releases them. The constructor resolves every view
 * once from the row's root view, and unbind clears those same fields, so both must name the same
 * set of fields.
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

public class LiveRoomsAdapter$HotAnchorHolder_ViewBinding<T extends LiveRoomsAdapter.HotAnchorHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source by id and casts to the field's type. If a view is absent or has
   * another type it throws, and the quoted field name goes into that error.
   */
  @UiThread
  public LiveRoomsAdapter$HotAnchorHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAnchorBg = Utils.findRequiredViewAsType(source, R.id.iv_anchor_bg, "field 'ivAnchorBg'", ImageView.class);
    target.tvAnchorHot = Utils.findRequiredViewAsType(source, R.id.tv_anchor_hot, "field 'tvAnchorHot'", TextView.class);
    target.tvAnchorNum = Utils.findRequiredViewAsType(source, R.id.tv_anchor_num, "field 'tvAnchorNum'", TextView.class);
    target.civAnchorPic = Utils.findRequiredViewAsType(source, R.id.civ_anchor_pic, "field 'civAnchorPic'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvAnchorMsg = Utils.findRequiredViewAsType(source, R.id.tv_anchor_msg, "field 'tvAnchorMsg'", TextView.class);
  }

  /**
   * Nulls every field and then the target, so a second call finds target null and throws instead
   * of clearing again.
   */
  @CallSuper
  @Override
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
