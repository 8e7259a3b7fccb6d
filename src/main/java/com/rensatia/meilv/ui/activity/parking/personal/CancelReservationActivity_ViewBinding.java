// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for CancelReservationActivity. It finds the activity's views by id and
 * stores them in the activity's fields. Clicks on the cancel and not-cancel text views go to the
 * activity's single onViewClicked method. unbind clears the fields and listeners and may run only
 * once.
 */
public class CancelReservationActivity_ViewBinding implements Unbinder {
  private CancelReservationActivity target;

  /**
   * Holds the cancel view so that unbind can remove its click listener later. The next field does
   * the same for the not-cancel view.
   */
  private View view2131231487;

  private View view2131230864;

  @UiThread
  public CancelReservationActivity_ViewBinding(CancelReservationActivity target) {
    // The decor view is the search root, so every id is looked up across the whole window. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReservationActivity_ViewBinding(final CancelReservationActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    target.tvShichan = Utils.findRequiredViewAsType(source, R.id.tv_shichan, "field 'tvShichan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // If the layout lacks this id, findRequiredView throws an exception that names the field and
    // the method, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231487 = view;
    // Both views share one handler, and the activity tells them apart by view id. The debouncing
    // listener drops further clicks until the main thread next runs its queue, so a double tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_cancel, "field 'tvNotCancel' and method 'onViewClicked'");
    target.tvNotCancel = Utils.castView(view, R.id.tv_not_cancel, "field 'tvNotCancel'", TextView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReservationActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvShichan = null;
    target.tvMoney = null;
    target.tvCancel = null;
    target.tvNotCancel = null;

    // Clearing the listeners drops the views' hold on the anonymous classes, and through them on
    // the activity.
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
