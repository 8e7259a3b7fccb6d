// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six display-only fields of a transaction detail screen from the inflated layout: header,
 * circular type icon, type name, description, date and amount. unbind sets them to null. No
 * listeners are attached, so unbind only has to clear fields.
 */
public class DealDetailFragment_ViewBinding implements Unbinder {
  private DealDetailFragment target;

  @UiThread
  public DealDetailFragment_ViewBinding(DealDetailFragment target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    // CircleImageView comes from the rcimageview library. The view under civ_type_icon must be
    // that class or a subclass, or the typed lookup throws.
    target.civTypeIcon = Utils.findRequiredViewAsType(source, R.id.civ_type_icon, "field 'civTypeIcon'", CircleImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_type_des, "field 'tvTypeDes'", TextView.class);
    target.tvTypeDate = Utils.findRequiredViewAsType(source, R.id.tv_type_date, "field 'tvTypeDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first drops the binding's reference, while the field resets below still work
    // through the local copy.
    this.target = null;

    target.topView = null;
    target.civTypeIcon = null;
    target.tvTypeName = null;
    target.tvTypeDes = null;
    target.tvTypeDate = null;
    target.tvMoney = null;
  }
}
