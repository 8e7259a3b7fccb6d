// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.order.master.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the finished-order list view in the supplied layout and stores it in the fragment's
 * mXlvFinished field, then clears that field when unbind is called. Construct it on the UI thread
 * once the layout is inflated, and call unbind at most once.
 */
public class MasterFinishedOrderFragment_ViewBinding implements Unbinder {
  private MasterFinishedOrderFragment target;

  @UiThread
  public MasterFinishedOrderFragment_ViewBinding(MasterFinishedOrderFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no xlv_have_in_hand view or that view is not
    // an XRecyclerContentLayout.
    target.mXlvFinished = Utils.findRequiredViewAsType(source, R.id.xlv_have_in_hand, "field 'mXlvFinished'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterFinishedOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXlvFinished = null;
  }
}
