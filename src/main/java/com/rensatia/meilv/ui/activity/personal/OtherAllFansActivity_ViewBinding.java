/*
 * Connects OtherAllFansActivity to its layout. The constructor finds the title bar, the fans list
 * layout and the total-fans text by id under source and writes them into the activity's fields. It
 * fails if any of them is absent or of another type.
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

public class OtherAllFansActivity_ViewBinding<T extends OtherAllFansActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OtherAllFansActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.rlvFansContent = Utils.findRequiredViewAsType(source, R.id.rlv_fans_content, "field 'rlvFansContent'", XRecyclerContentLayout.class);
    target.tvAllFans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tvAllFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.rlvFansContent = null;
    target.tvAllFans = null;

    this.target = null;
  }
}
