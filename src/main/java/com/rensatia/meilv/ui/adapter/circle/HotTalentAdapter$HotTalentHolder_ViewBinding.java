/*
 * Looks up the views of a HotTalentAdapter.HotTalentHolder row and assigns them to its fields: the
 * avatar, the name and date texts, the follow icon and the nested image RecyclerView. unbind nulls
 * these fields and then its own target. The holder's fields are package-private because this
 * class, in the same package, writes them directly.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class HotTalentAdapter$HotTalentHolder_ViewBinding<T extends HotTalentAdapter.HotTalentHolder> implements Unbinder {
  /**
   * Null once unbind has run; after that, another unbind throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public HotTalentAdapter$HotTalentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.civTalentPic = Utils.findRequiredViewAsType(source, R.id.civ_talent_pic, "field 'civTalentPic'", CircleImageView.class);
    target.tvTalentName = Utils.findRequiredViewAsType(source, R.id.tv_talent_name, "field 'tvTalentName'", TextView.class);
    target.tvTalentDate = Utils.findRequiredViewAsType(source, R.id.tv_talent_date, "field 'tvTalentDate'", TextView.class);
    target.ivTalentFollow = Utils.findRequiredViewAsType(source, R.id.iv_talent_follow, "field 'ivTalentFollow'", ImageView.class);
    // rlvTalentImg must be a RecyclerView in item_talent; otherwise the lookup throws an exception
    // naming the field.
    target.rlvTalentImg = Utils.findRequiredViewAsType(source, R.id.rlv_talent_img, "field 'rlvTalentImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civTalentPic = null;
    target.tvTalentName = null;
    target.tvTalentDate = null;
    target.ivTalentFollow = null;
    target.rlvTalentImg = null;

    this.target = null;
  }
}
