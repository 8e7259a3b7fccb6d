// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.personal;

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
 * Assigns the rlv_list container to the fragment's rlvList on construction and sets it to null on
 * unbind. A second unbind throws IllegalStateException because target is already cleared.
 */
public class FocusTalentFragmentV4_ViewBinding implements Unbinder {
  private FocusTalentFragmentV4 target;

  @UiThread
  public FocusTalentFragmentV4_ViewBinding(FocusTalentFragmentV4 target, View source) {
    this.target = target;

    // The search for rlv_list runs only inside source, so source must be the fragment's inflated
    // root or a view that contains the list.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusTalentFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
  }
}
