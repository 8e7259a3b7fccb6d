// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.search;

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
 * Gives the search-type fragment its rlv_personal_content list through rlvPersonalContent, the
 * same id and field used by the personal-type bindings, and removes it again on unbind.
 */
public class SearchTypeFragmentV4_ViewBinding implements Unbinder {
  private SearchTypeFragmentV4 target;

  @UiThread
  public SearchTypeFragmentV4_ViewBinding(SearchTypeFragmentV4 target, View source) {
    this.target = target;

    target.rlvPersonalContent = Utils.findRequiredViewAsType(source, R.id.rlv_personal_content, "field 'rlvPersonalContent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This is the only field this binding sets, so clearing it leaves the fragment with no view
    // reference from this binding.
    target.rlvPersonalContent = null;
  }
}
