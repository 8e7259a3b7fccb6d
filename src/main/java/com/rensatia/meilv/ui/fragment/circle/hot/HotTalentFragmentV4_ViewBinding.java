// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.circle.hot;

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
 * Binds xlv_talent_content into HotTalentFragmentV4.xlvTalentContent and clears it on unbind. The
 * lookup throws, naming the field, if the layout lacks that id or the view is not an
 * XRecyclerContentLayout.
 */
public class HotTalentFragmentV4_ViewBinding implements Unbinder {
  private HotTalentFragmentV4 target;

  @UiThread
  public HotTalentFragmentV4_ViewBinding(HotTalentFragmentV4 target, View source) {
    this.target = target;

    target.xlvTalentContent = Utils.findRequiredViewAsType(source, R.id.xlv_talent_content, "field 'xlvTalentContent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTalentFragmentV4 target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlvTalentContent = null;
  }
}
