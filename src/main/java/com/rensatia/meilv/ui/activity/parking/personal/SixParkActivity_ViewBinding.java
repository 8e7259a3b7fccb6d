// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for SixParkActivity. It stores the top bar, the XRecyclerView list and the
 * confirm text view in the activity's fields. No click handler is bound here, so any reaction to
 * taps has to be set up by the activity itself.
 */
public class SixParkActivity_ViewBinding implements Unbinder {
  private SixParkActivity target;

  @UiThread
  public SixParkActivity_ViewBinding(SixParkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SixParkActivity_ViewBinding(SixParkActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, so the fields are never left null
    // after the constructor returns.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.xclPark = Utils.findRequiredViewAsType(source, R.id.xcl_park, "field 'xclPark'", XRecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SixParkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.topView = null;
    target.xclPark = null;
    target.tvSure = null;
  }
}
