/*
 * Fills the five view fields of a HotPlaceChildAdapter.HotPlaceChildHolder from its row view and
 * nulls them on unbind. Here the field tvInfo is bound to the id tv_child_info, so its name
 * differs from its id, unlike the other four fields.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class HotPlaceChildAdapter$HotPlaceChildHolder_ViewBinding<T extends HotPlaceChildAdapter.HotPlaceChildHolder>
    implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null, a repeated unbind throws.
   */
  protected T target;

  @UiThread
  public HotPlaceChildAdapter$HotPlaceChildHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view is not of the
    // given class.
    target.civChildPic = Utils.findRequiredViewAsType(source, R.id.civ_child_pic, "field 'civChildPic'", CircleImageView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", TextView.class);
    target.tvChildDistance = Utils.findRequiredViewAsType(source, R.id.tv_child_distance, "field 'tvChildDistance'", TextView.class);
    target.tvChildMsg = Utils.findRequiredViewAsType(source, R.id.tv_child_msg, "field 'tvChildMsg'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_child_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civChildPic = null;
    target.tvChildTitle = null;
    target.tvChildDistance = null;
    target.tvChildMsg = null;
    target.tvInfo = null;

    this.target = null;
  }
}
