/*
 * Binds and releases the four views of a message row on a MessageAdapter.MessageHolder. The
 * constructor looks each view up by id in the row, checks its class and stores it in the holder
 * field, and unbind clears the holder reference and then every field.
 */
package com.rensatia.meilv.ui.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class MessageAdapter$MessageHolder_ViewBinding<T extends MessageAdapter.MessageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$MessageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has a different class, and
    // the error names the holder field, so the row layout must contain all four ids.
    target.civMessagePic = Utils.findRequiredViewAsType(source, R.id.civ_message_pic, "field 'civMessagePic'", CircleImageView.class);
    target.tvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvMessageName'", TextView.class);
    target.tvMessageMsg = Utils.findRequiredViewAsType(source, R.id.tv_message_msg, "field 'tvMessageMsg'", TextView.class);
    target.ivMessageStatus = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'ivMessageStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so from here on the binding keeps no reference to the
    // holder.
    this.target = null;

    target.civMessagePic = null;
    target.tvMessageName = null;
    target.tvMessageMsg = null;
    target.ivMessageStatus = null;
  }
}
