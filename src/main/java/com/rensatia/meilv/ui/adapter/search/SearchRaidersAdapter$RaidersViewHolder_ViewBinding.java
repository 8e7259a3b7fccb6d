/*
 * Connects the image, title and description fields of a SearchRaidersAdapter.RaidersViewHolder to
 * one item's views. The constructor fetches each view by id from the item layout and stores it on
 * the holder. unbind then nulls the fields and its own target.
 */
package com.rensatia.meilv.ui.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

public class SearchRaidersAdapter$RaidersViewHolder_ViewBinding<T extends SearchRaidersAdapter.RaidersViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchRaidersAdapter$RaidersViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RoundCornerImageView, so the layout must
    // match these types.
    target.rivRaidersImg = Utils.findRequiredViewAsType(source, R.id.riv_raiders_img, "field 'rivRaidersImg'", RoundCornerImageView.class);
    target.tvRaidersLocation = Utils.findRequiredViewAsType(source, R.id.tv_raiders_location, "field 'tvRaidersLocation'", TextView.class);
    target.tvRaidersDesc = Utils.findRequiredViewAsType(source, R.id.tv_raiders_desc, "field 'tvRaidersDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the cleared target makes it throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivRaidersImg = null;
    target.tvRaidersLocation = null;
    target.tvRaidersDesc = null;

    this.target = null;
  }
}
