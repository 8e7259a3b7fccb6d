// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.circle;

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
 * Butter Knife binding for ShopRoomFragmentV4. The constructor sets the fragment's content list
 * from the source view, and unbind clears it.
 */
public class ShopRoomFragmentV4_ViewBinding implements Unbinder {
  private ShopRoomFragmentV4 target;

  @UiThread
  public ShopRoomFragmentV4_ViewBinding(ShopRoomFragmentV4 target, View source) {
    this.target = target;

    // Throws if xlv_anchor_content is missing or is not an XRecyclerContentLayout; the string
    // names the field in that error.
    target.xlvAnchorContent = Utils.findRequiredViewAsType(source, R.id.xlv_anchor_content, "field 'xlvAnchorContent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRoomFragmentV4 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlvAnchorContent = null;
  }
}
