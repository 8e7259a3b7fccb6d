/*
 * Connects a ShopLiveTaksAdapter.DynamicHolder to the four text views of its row. The constructor
 * resolves each resource ID under source to a TextView and stores it in the holder, and unbind
 * nulls those fields and clears target.
 */
package com.rensatia.meilv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class ShopLiveTaksAdapter$DynamicHolder_ViewBinding<T extends ShopLiveTaksAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopLiveTaksAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCommentNew = Utils.findRequiredViewAsType(source, R.id.tv_comment_new, "field 'tvCommentNew'", TextView.class);
    target.tvShowMoryo = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMoryo'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCommentNew = null;
    target.tvShowMoryo = null;
    target.tvContentText = null;
    target.tvZhankai = null;

    this.target = null;
  }
}
