/*
 * Binds the avatar, description, gift image and count views of a
 * GiftRecordAdapter.GiftRecordViewHolder to its fields by id, and unbind() sets all four back to
 * null. It is found by name from the holder's ButterKnife.bind call.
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

public class GiftRecordAdapter$GiftRecordViewHolder_ViewBinding<T extends GiftRecordAdapter.GiftRecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftRecordAdapter$GiftRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // civGiftDesc is typed TextView here, so the view with id civ_gift_desc must be a TextView or
    // this lookup throws.
    target.civGiftPic = Utils.findRequiredViewAsType(source, R.id.civ_gift_pic, "field 'civGiftPic'", CircleImageView.class);
    target.civGiftDesc = Utils.findRequiredViewAsType(source, R.id.civ_gift_desc, "field 'civGiftDesc'", TextView.class);
    target.ivGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_gift_pic, "field 'ivGiftPic'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civGiftPic = null;
    target.civGiftDesc = null;
    target.ivGiftPic = null;
    target.tvGiftNum = null;

    this.target = null;
  }
}
