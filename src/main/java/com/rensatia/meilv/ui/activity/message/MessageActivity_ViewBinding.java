/*
 * Looks up the message screen's views in a source view, stores them in the fields of a
 * MessageActivity target, and routes clicks on the system and comment rows to the target's single
 * onClick method. The constructor does all lookups at once; unbind reverses them and may be called
 * only once.
 */
package com.rensatia.meilv.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach this view to detach its listener after the target's field has
   * been nulled.
   */
  private View viewTvMessageSystem;

  private View viewTvMessageComment;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only labels that error.
    view = Utils.findRequiredView(source, R.id.tv_message_system, "field 'tvMessageSystem' and method 'onClick'");
    target.tvMessageSystem = Utils.castView(view, R.id.tv_message_system, "field 'tvMessageSystem'", TextView.class);
    viewTvMessageSystem = view;
    // Passes the clicked view on, so the shared onClick can tell the two rows apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_message_system_num, "field 'tvMessageSystemNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_comment, "field 'tvMessageComment' and method 'onClick'");
    target.tvMessageComment = Utils.castView(view, R.id.tv_message_comment, "field 'tvMessageComment'", TextView.class);
    viewTvMessageComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_message_comment_num, "field 'tvMessageCommentNum'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.rlvMessageList = Utils.findRequiredViewAsType(source, R.id.rlv_message_list, "field 'rlvMessageList'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageSystem = null;
    target.tvMessageSystemNum = null;
    target.tvMessageComment = null;
    target.tvMessageCommentNum = null;
    target.topView = null;
    target.rlvMessageList = null;

    // Removing the listeners drops their references to the target.
    viewTvMessageSystem.setOnClickListener(null);
    viewTvMessageSystem = null;
    viewTvMessageComment.setOnClickListener(null);
    viewTvMessageComment = null;

    this.target = null;
  }
}
