/*
 * Finds the seven views of a comment row inside the source view and assigns them to a
 * RaidersDetailCommentAdapter.DynamicHolder, and on unbind sets those same fields back to null.
 * The target reference is cleared at the end, so a second unbind on the same instance hits the
 * exception.
 */
package com.rensatia.meilv.ui.adapter.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class RaidersDetailCommentAdapter$DynamicHolder_ViewBinding<T extends RaidersDetailCommentAdapter.DynamicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RaidersDetailCommentAdapter$DynamicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call fails when the id is absent from source or the view has a different type,
    // reporting the quoted field name.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the holder's references to the row's views.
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
