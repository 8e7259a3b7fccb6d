// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.circle.hot.HotPlace;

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
 * Binds xlv_hot_place_content into HotPlaceChildFragmentV4.xlvHotPlaceContent and clears it on
 * unbind. The lookup throws, naming the field, if the layout lacks that id or the view is not an
 * XRecyclerContentLayout.
 */
public class HotPlaceChildFragmentV4_ViewBinding implements Unbinder {
  private HotPlaceChildFragmentV4 target;

  @UiThread
  public HotPlaceChildFragmentV4_ViewBinding(HotPlaceChildFragmentV4 target, View source) {
    this.target = target;

    target.xlvHotPlaceContent = Utils.findRequiredViewAsType(source, R.id.xlv_hot_place_content, "field 'xlvHotPlaceContent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPlaceChildFragmentV4 target = this.target;
    // target is cleared on the first unbind, so a second call throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlvHotPlaceContent = null;
  }
}
