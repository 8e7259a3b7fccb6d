/*
 * Connects AllFansActivity's three view fields to the views in its layout through ButterKnife. The
 * constructor finds each view by id with a required, typed lookup, so a missing view or one of the
 * wrong type fails at bind time. unbind clears the fields and the stored target.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class AllFansActivity_ViewBinding<T extends AllFansActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllFansActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.rlvFansContent = Utils.findRequiredViewAsType(source, R.id.rlv_fans_content, "field 'rlvFansContent'", XRecyclerContentLayout.class);
    target.tvAllFans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tvAllFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already cleared and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.rlvFansContent = null;
    target.tvAllFans = null;

    this.target = null;
  }
}
