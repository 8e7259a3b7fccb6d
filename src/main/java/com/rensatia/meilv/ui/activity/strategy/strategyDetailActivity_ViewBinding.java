/*
 * Connects a strategyDetailActivity to its layout views and sends three of them to its single
 * click handler. The constructor finds each required view by id in the source and casts it to the
 * field's type, failing if one is missing. The return, follow and comment-publish views each get a
 * debouncing listener that passes the clicked view to onViewClicked, which switches on the view's
 * id. unbind, allowed once, nulls the eight bound fields, detaches the three listeners and clears
 * the target, so a second call throws IllegalStateException.
 */
package com.rensatia.meilv.ui.activity.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class strategyDetailActivity_ViewBinding<T extends strategyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well as in the target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View returnImageView;

  private View followImageView;

  private View tvCommentPublic;

  @UiThread
  public strategyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ablDetailTitle = Utils.findRequiredViewAsType(source, R.id.abl_detail_title, "field 'ablDetailTitle'", AppBarLayout.class);
    target.rlvDetailItem = Utils.findRequiredViewAsType(source, R.id.rlv_detail_item, "field 'rlvDetailItem'", XRecyclerContentLayout.class);
    target.wvDetailPic = Utils.findRequiredViewAsType(source, R.id.wv_detail_pic, "field 'wvDetailPic'", WebView.class);
    // One local is reused for each clickable view: fetched as a plain View, cast for the typed
    // field, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.return_imageView, "field 'returnImageView' and method 'onViewClicked'");
    target.returnImageView = Utils.castView(view, R.id.return_imageView, "field 'returnImageView'", ImageView.class);
    returnImageView = view;
    // Debouncing drops a quick repeat tap, so one gesture cannot run onViewClicked twice, e.g.
    // finishing twice or publishing the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_imageView, "field 'followImageView' and method 'onViewClicked'");
    target.followImageView = Utils.castView(view, R.id.follow_imageView, "field 'followImageView'", ImageView.class);
    followImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlbDetailTitle = Utils.findRequiredViewAsType(source, R.id.tlb_detail_title, "field 'tlbDetailTitle'", Toolbar.class);
    target.edtCommentContext = Utils.findRequiredViewAsType(source, R.id.edt_comment_context, "field 'edtCommentContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_public, "field 'tvCommentPublic' and method 'onViewClicked'");
    target.tvCommentPublic = Utils.castView(view, R.id.tv_comment_public, "field 'tvCommentPublic'", TextView.class);
    tvCommentPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ablDetailTitle = null;
    target.rlvDetailItem = null;
    target.wvDetailPic = null;
    target.returnImageView = null;
    target.followImageView = null;
    target.tlbDetailTitle = null;
    target.edtCommentContext = null;
    target.tvCommentPublic = null;

    // Listeners are removed through the views kept in this object, which are still set at this
    // point; each reference is dropped afterwards.
    returnImageView.setOnClickListener(null);
    returnImageView = null;
    followImageView.setOnClickListener(null);
    followImageView = null;
    tvCommentPublic.setOnClickListener(null);
    tvCommentPublic = null;

    // Clearing the target last makes any later unbind fail the null check at the top.
    this.target = null;
  }
}
