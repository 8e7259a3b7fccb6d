/*
 * Looks up the three views of a raiders row inside the source view and stores them on a
 * MyRaidersAdapter.RaidersViewHolder, then sets those fields back to null on unbind. Only one
 * unbind per instance succeeds.
 */
package com.rensatia.meilv.ui.adapter.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

public class MyRaidersAdapter$RaidersViewHolder_ViewBinding<T extends MyRaidersAdapter.RaidersViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyRaidersAdapter$RaidersViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or holds another view type, and the
    // quoted field name goes into that failure's message.
    target.rivRaidersImg = Utils.findRequiredViewAsType(source, R.id.riv_raiders_img, "field 'rivRaidersImg'", RoundCornerImageView.class);
    target.tvRaidersLocation = Utils.findRequiredViewAsType(source, R.id.tv_raiders_location, "field 'tvRaidersLocation'", TextView.class);
    target.tvRaidersDesc = Utils.findRequiredViewAsType(source, R.id.tv_raiders_desc, "field 'tvRaidersDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivRaidersImg = null;
    target.tvRaidersLocation = null;
    target.tvRaidersDesc = null;

    // Clearing the target is what makes a second unbind call reach the exception above.
    this.target = null;
  }
}
