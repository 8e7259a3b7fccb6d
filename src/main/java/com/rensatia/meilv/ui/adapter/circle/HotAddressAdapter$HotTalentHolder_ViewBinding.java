/*
 * Looks up the five row views of a HotAddressAdapter.HotTalentHolder by id, stores them in the
 * holder's fields, and clears them again on unbind. The holder's ButterKnife.bind call finds this
 * class by its exact name, which is the holder's binary name plus "_ViewBinding", so renaming
 * either class breaks that lookup.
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

public class HotAddressAdapter$HotTalentHolder_ViewBinding<T extends HotAddressAdapter.HotTalentHolder> implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public HotAddressAdapter$HotTalentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view has another class, it
    // throws an exception that names the field.
    target.civChildPic = Utils.findRequiredViewAsType(source, R.id.civ_child_pic, "field 'civChildPic'", CircleImageView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", TextView.class);
    target.tvChildDistance = Utils.findRequiredViewAsType(source, R.id.tv_child_distance, "field 'tvChildDistance'", TextView.class);
    target.tvChildMsg = Utils.findRequiredViewAsType(source, R.id.tv_child_msg, "field 'tvChildMsg'", TextView.class);
    target.tvChildInfo = Utils.findRequiredViewAsType(source, R.id.tv_child_info, "field 'tvChildInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check with a null target and throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civChildPic = null;
    target.tvChildTitle = null;
    target.tvChildDistance = null;
    target.tvChildMsg = null;
    target.tvChildInfo = null;

    this.target = null;
  }
}
