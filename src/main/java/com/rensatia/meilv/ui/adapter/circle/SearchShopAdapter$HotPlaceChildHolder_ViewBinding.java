/*
 * Resolves the five views of a search-result row into the fields of a
 * SearchShopAdapter.HotPlaceChildHolder, and unbind clears the same five fields. The field tvInfo
 * takes its view from the tv_child_info id.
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

public class SearchShopAdapter$HotPlaceChildHolder_ViewBinding<T extends SearchShopAdapter.HotPlaceChildHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type. The quoted
   * field name goes into that error.
   */
  @UiThread
  public SearchShopAdapter$HotPlaceChildHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.civChildPic = Utils.findRequiredViewAsType(source, R.id.civ_child_pic, "field 'civChildPic'", CircleImageView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", TextView.class);
    target.tvChildDistance = Utils.findRequiredViewAsType(source, R.id.tv_child_distance, "field 'tvChildDistance'", TextView.class);
    target.tvChildMsg = Utils.findRequiredViewAsType(source, R.id.tv_child_msg, "field 'tvChildMsg'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_child_info, "field 'tvInfo'", TextView.class);
  }

  /**
   * After the fields are cleared, target is null, so a second call throws instead of clearing
   * twice.
   */
  @CallSuper
  @Override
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
