/*
 * Connects a DynamicDetailCommentAdapter.DynamicHolder to the seven views of a comment row: a
 * circle avatar and six text views. The constructor resolves each ID under source to the field's
 * type. unbind nulls every field and then clears target, so it can succeed only once.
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

public class DynamicDetailCommentAdapter$DynamicHolder_ViewBinding<T extends DynamicDetailCommentAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicDetailCommentAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every view here is required: a layout missing one of these IDs, or holding the wrong view
    // class, makes construction fail.
    target.tvCommentNew = Utils.findRequiredViewAsType(source, R.id.tv_comment_new, "field 'tvCommentNew'", TextView.class);
    target.civCommentPic = Utils.findRequiredViewAsType(source, R.id.civ_comment_pic, "field 'civCommentPic'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.tvCommentLike = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tvCommentLike'", TextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on target is what makes a repeated unbind throw instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCommentNew = null;
    target.civCommentPic = null;
    target.tvCommentName = null;
    target.tvCommentDate = null;
    target.tvCommentLike = null;
    target.tvCommentText = null;
    target.tvCommentNum = null;

    this.target = null;
  }
}
