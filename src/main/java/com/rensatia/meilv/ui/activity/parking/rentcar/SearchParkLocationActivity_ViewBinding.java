package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

/**
 * Binds the five views of SearchParkLocationActivity from a root view by id, and clears them on
 * unbind. The constructor looks up each id and throws if a view is missing or has the wrong type;
 * the quoted field name is used in that error message. unbind sets the fields and the stored
 * target back to null.
 */
public class SearchParkLocationActivity_ViewBinding<T extends SearchParkLocationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchParkLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvDelete'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mXlvSearchResult = Utils.findRequiredViewAsType(source, R.id.xlv_search_result, "field 'mXlvSearchResult'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvDelete = null;
    target.mIvSearch = null;
    target.mEtInput = null;
    target.mXlvSearchResult = null;

    this.target = null;
  }
}
