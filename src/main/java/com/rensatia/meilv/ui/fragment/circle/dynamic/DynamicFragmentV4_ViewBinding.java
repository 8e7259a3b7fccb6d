// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.circle.dynamic;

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
 * Butter Knife binding for DynamicFragmentV4. The constructor sets the fragment's content list
 * from the source view, and unbind clears it.
 */
public class DynamicFragmentV4_ViewBinding implements Unbinder {
  private DynamicFragmentV4 target;

  @UiThread
  public DynamicFragmentV4_ViewBinding(DynamicFragmentV4 target, View source) {
    this.target = target;

    // Throws if xlv_dynamic_content is missing or is not an XRecyclerContentLayout; the string
    // names the field in that error.
    target.xlvDynamicContent = Utils.findRequiredViewAsType(source, R.id.xlv_dynamic_content, "field 'xlvDynamicContent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragmentV4 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlvDynamicContent = null;
  }
}
