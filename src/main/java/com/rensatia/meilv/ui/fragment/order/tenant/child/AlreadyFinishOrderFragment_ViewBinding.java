// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.order.tenant.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires two views from the tenant's finished-order layout into the fragment: the list container
 * and the TopView header. unbind releases both references and the binding's own link to the
 * fragment, after which the binding cannot be used again.
 */
public class AlreadyFinishOrderFragment_ViewBinding implements Unbinder {
  private AlreadyFinishOrderFragment target;

  @UiThread
  public AlreadyFinishOrderFragment_ViewBinding(AlreadyFinishOrderFragment target, View source) {
    this.target = target;

    // The list uses the same xlv_have_in_hand id as the in-progress screens, so this layout must
    // define a view under that id. The string names the field in the exception raised when the
    // view is missing.
    target.mXlvOrderFinished = Utils.findRequiredViewAsType(source, R.id.xlv_have_in_hand, "field 'mXlvOrderFinished'", XRecyclerContentLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyFinishOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXlvOrderFinished = null;
    target.topView = null;
  }
}
