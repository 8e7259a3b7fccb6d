// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds VisitorOrderDetailActivity's title bar, text fields and one layout, and sends clicks on
 * the two clickable text views to onViewClicked; unbind clears all of it.
 */
public class VisitorOrderDetailActivity_ViewBinding implements Unbinder {
  private VisitorOrderDetailActivity target;

  /**
   * These two fields hold the clickable views for unbind, apart from the activity fields that
   * unbind nulls first.
   */
  private View view2131231487;

  private View view2131231203;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  @UiThread
  public VisitorOrderDetailActivity_ViewBinding(VisitorOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorOrderDetailActivity_ViewBinding(final VisitorOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // mTopView is bound as a ParkTopView, so the layout must hold that class under this id or the
    // type check throws.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarPlaceNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number, "field 'tvCarPlaceNumber'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    // tvCancel and tvSure are the only views given listeners; each is found as a plain View, cast
    // into its field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231487 = view;
    // A second tap that comes before the main thread's next queued task is dropped, so a quick
    // double press does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, which must compare p0's id to tell tvCancel from
        // tvSure.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings are display-only and get no listener.
    target.llname = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llname'", LinearLayout.class);
    target.tvTvCarPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_car_price_value, "field 'tvTvCarPriceValue'", TextView.class);
    target.tvCarUsageCriteri2 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteri2, "field 'tvCarUsageCriteri2'", TextView.class);
    target.tvCarUsageCriteria1 = Utils.findRequiredViewAsType(source, R.id.tv_car_usage_criteria1, "field 'tvCarUsageCriteria1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorOrderDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tvCarAddress = null;
    target.tvCarNumber = null;
    target.tvCarPlaceNumber = null;
    target.tvPhonenumber = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llname = null;
    target.tvTvCarPriceValue = null;
    target.tvCarUsageCriteri2 = null;
    target.tvCarUsageCriteria1 = null;

    // Detaching the listeners releases the anonymous classes that captured the activity.
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
