// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ShowAllRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a coupon screen's content frame, its list and its empty-state view into the fragment in
 * declaration order, and releases all three on unbind. Each lookup throws when its id is missing
 * or has a different type.
 */
public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", ShowAllRecyclerView.class);
    // If the ev_girt view is missing, the constructor stops after flContent and rvGiftList have
    // already been assigned.
    target.evGirt = Utils.findRequiredViewAsType(source, R.id.ev_girt, "field 'evGirt'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.rvGiftList = null;
    target.evGirt = null;
  }
}
