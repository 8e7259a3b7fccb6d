/*
 * Binds the six view fields of a CommentActivity to views looked up by id under a given root view,
 * and clears them again on unbind. The constructor stores the target before filling each field.
 * unbind nulls the same fields and drops the target, so a second unbind call fails.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.CommentView;
import com.rensatia.meilv.widget.TopView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class. The quoted field name goes into that error message.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.xlv_comment_detail, "field 'commentView'", CommentView.class);
    target.svComment = Utils.findRequiredViewAsType(source, R.id.sv_comment, "field 'svComment'", ScrollView.class);
    target.edtCircleContent = Utils.findRequiredViewAsType(source, R.id.edt_circle_content, "field 'edtCircleContent'", EditText.class);
    target.tvCirclePublic = Utils.findRequiredViewAsType(source, R.id.tv_circle_public, "field 'tvCirclePublic'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.commentView = null;
    target.svComment = null;
    target.edtCircleContent = null;
    target.tvCirclePublic = null;
    target.llReply = null;

    this.target = null;
  }
}
