// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.order.tenant.child;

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
 * Stores the tenant in-progress order list, found under xlv_have_in_hand, in the fragment's
 * mXlvHaveInHand and removes it again on unbind. The lookup fails fast with IllegalStateException
 * when the view is absent or of another type.
 */
public class NotFinishOrderFragment_ViewBinding implements Unbinder {
  private NotFinishOrderFragment target;

  @UiThread
  public NotFinishOrderFragment_ViewBinding(NotFinishOrderFragment target, View source) {
    this.target = target;

    target.mXlvHaveInHand = Utils.findRequiredViewAsType(source, R.id.xlv_have_in_hand, "field 'mXlvHaveInHand'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotFinishOrderFragment target = this.target;
    // A second call to unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXlvHaveInHand = null;
  }
}
