/*
 * Connects a ShopDetailActivity to the views in its inflated layout and later disconnects it. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and assigns it to the target. It also wires the share image to the target's onViewClicked
 * through a debouncing listener. unbind must come after construction and only once: it nulls every
 * bound field, removes the share listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.rensatia.meilv.ui.activity.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

import krelve.view.Kanner;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after it has
   * nulled target.shareImageView.
   */
  private View shareImageView;

  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_detail_pic, "field 'ivDetailPic'", Kanner.class);
    target.vvDetailPic = Utils.findRequiredViewAsType(source, R.id.vv_detail_pic, "field 'vvDetailPic'", VideoView.class);
    View view;
    // The share view is fetched once as a plain View, so one object serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.share_imageView, "field 'shareImageView' and method 'onViewClicked'");
    target.shareImageView = Utils.castView(view, R.id.share_imageView, "field 'shareImageView'", ImageView.class);
    shareImageView = view;
    // Debouncing drops a quick repeat tap, so one gesture reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlbDetailTitle = Utils.findRequiredViewAsType(source, R.id.tlb_detail_title, "field 'tlbDetailTitle'", Toolbar.class);
    target.ablDetailTitle = Utils.findRequiredViewAsType(source, R.id.abl_detail_title, "field 'ablDetailTitle'", AppBarLayout.class);
    target.rlvDetailItem = Utils.findRequiredViewAsType(source, R.id.rlv_detail_item, "field 'rlvDetailItem'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDetailPic = null;
    target.vvDetailPic = null;
    target.shareImageView = null;
    target.tlbDetailTitle = null;
    target.ablDetailTitle = null;
    target.rlvDetailItem = null;

    // The listener is detached through the view kept in this object, which is still set at this
    // point.
    shareImageView.setOnClickListener(null);
    shareImageView = null;

    this.target = null;
  }
}
