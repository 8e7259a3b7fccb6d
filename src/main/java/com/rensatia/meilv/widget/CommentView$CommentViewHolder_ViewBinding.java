/*
 * Binds a CommentViewHolder's three reply TextViews from a source view and clears them later. The
 * constructor looks up each view by id and casts it to TextView. ButterKnife's
 * findRequiredViewAsType throws if any of the views is missing. unbind nulls the holder fields and
 * drops the target, so it can run only once.
 */
package com.rensatia.meilv.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class CommentView$CommentViewHolder_ViewBinding<T extends CommentView.CommentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentView$CommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvByCommentName = Utils.findRequiredViewAsType(source, R.id.tv_by_comment_name, "field 'tvByCommentName'", TextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here instead of touching a
    // holder that was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommentName = null;
    target.tvByCommentName = null;
    target.tvCommentText = null;

    this.target = null;
  }
}
