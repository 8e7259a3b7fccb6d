// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for RentWilDetailActivity. It stores the top bar, the address row, the
 * order text views and a linear layout in the activity's fields. No click handlers are bound, so
 * the activity only reads and fills these views. unbind clears every field and may run only once.
 */
public class RentWilDetailActivity_ViewBinding implements Unbinder {
  private RentWilDetailActivity target;

  @UiThread
  public RentWilDetailActivity_ViewBinding(RentWilDetailActivity target) {
    // Binding against the decor view searches the whole window. The activity's content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentWilDetailActivity_ViewBinding(RentWilDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. A layout change that
    // drops one of these ids fails right here instead of later with a null field.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.rlparkAddress = Utils.findRequiredViewAsType(source, R.id.rlpark_address, "field 'rlparkAddress'", RelativeLayout.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarPlaceNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number, "field 'tvCarPlaceNumber'", TextView.class);
    target.tvCarStarttime = Utils.findRequiredViewAsType(source, R.id.tv_car_starttime, "field 'tvCarStarttime'", TextView.class);
    target.tvCarEndtime = Utils.findRequiredViewAsType(source, R.id.tv_car_endtime, "field 'tvCarEndtime'", TextView.class);
    target.tvTvCarPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_car_price_value, "field 'tvTvCarPriceValue'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // The field name differs from the id it is bound to. Renaming the field or the layout id means
    // changing this line to keep the pair matched.
    target.tvCriteria = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteria1, "field 'tvCriteria'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    // The container is typed as LinearLayout, so the layout must keep this id on a LinearLayout,
    // or the cast fails at bind time.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentWilDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any field added there needs a matching
    // line here.
    target.mTopView = null;
    target.rlparkAddress = null;
    target.tvCarAddress = null;
    target.tvCarNumber = null;
    target.tvCarPlaceNumber = null;
    target.tvCarStarttime = null;
    target.tvCarEndtime = null;
    target.tvTvCarPriceValue = null;
    target.tvNeedPay = null;
    target.tvCriteria = null;
    target.tvOrderState = null;
    target.linear = null;
  }
}
