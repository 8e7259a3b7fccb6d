/*
 * Binds the single rounded image view of a PicAdapter.PicHolder by id and releases it in unbind. A
 * missing or mistyped view throws during construction, and a second unbind throws because target
 * is already null.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

public class PicAdapter$PicHolder_ViewBinding<T extends PicAdapter.PicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicAdapter$PicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundCornerImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivImg = null;

    this.target = null;
  }
}
