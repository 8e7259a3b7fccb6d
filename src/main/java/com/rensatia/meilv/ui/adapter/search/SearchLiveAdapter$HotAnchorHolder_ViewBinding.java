/*
 * Connects the six view fields of a SearchLiveAdapter.HotAnchorHolder to the views of one
 * live-room item: the cover image, status label, viewer count, avatar, name and room text. The
 * constructor resolves each by id from the item's view tree. unbind reverses this by nulling the
 * fields and the target reference.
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

public class SearchLiveAdapter$HotAnchorHolder_ViewBinding<T extends SearchLiveAdapter.HotAnchorHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchLiveAdapter$HotAnchorHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The source view must contain every one of these ids with the matching view type. A missing
    // or mistyped view makes the lookup throw, and the message names the field.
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
    // Once cleared, the binding cannot be reused, and calling unbind again throws.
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
