// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of VisitorApplyChoParkActivity. None gets a click handler, so no extra view
 * fields are held for unbind.
 */
public class VisitorApplyChoParkActivity_ViewBinding implements Unbinder {
  private VisitorApplyChoParkActivity target;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  @UiThread
  public VisitorApplyChoParkActivity_ViewBinding(VisitorApplyChoParkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorApplyChoParkActivity_ViewBinding(VisitorApplyChoParkActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.xrclMaster = Utils.findRequiredViewAsType(source, R.id.xrcl_master, "field 'xrclMaster'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorApplyChoParkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a repeated unbind throw above instead of clearing the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.xrclMaster = null;
  }
}
