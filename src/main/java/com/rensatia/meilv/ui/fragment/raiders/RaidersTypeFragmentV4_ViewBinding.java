// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.raiders;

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
 * Fills xlvStrategyContent from the xlv_strategy_content view in source and clears it on unbind.
 * The typed lookup throws IllegalStateException when the view is missing or is not an
 * XRecyclerContentLayout, which stops construction.
 */
public class RaidersTypeFragmentV4_ViewBinding implements Unbinder {
  private RaidersTypeFragmentV4 target;

  @UiThread
  public RaidersTypeFragmentV4_ViewBinding(RaidersTypeFragmentV4 target, View source) {
    this.target = target;

    target.xlvStrategyContent = Utils.findRequiredViewAsType(source, R.id.xlv_strategy_content, "field 'xlvStrategyContent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersTypeFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no fragment, so it cannot be unbound again.
    this.target = null;

    target.xlvStrategyContent = null;
  }
}
