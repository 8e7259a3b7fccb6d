// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for QrCodeSecondActivity. It stores the payorder and topark layouts and the
 * top bar in the activity's fields. Clicks on both layouts go to the activity's onViewClicked,
 * which tells them apart by view id. unbind may be called only once.
 */
public class QrCodeSecondActivity_ViewBinding implements Unbinder {
  private QrCodeSecondActivity target;

  private View view2131230820;

  private View view2131230840;

  @UiThread
  public QrCodeSecondActivity_ViewBinding(QrCodeSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeSecondActivity_ViewBinding(final QrCodeSecondActivity target, View source) {
    this.target = target;

    View view;
    // The payorder view is both stored in a field and given a click handler, so it is fetched once
    // and cast separately. findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.payorder, "field 'payorder' and method 'onViewClicked'");
    target.payorder = Utils.castView(view, R.id.payorder, "field 'payorder'", RelativeLayout.class);
    view2131230820 = view;
    // The debouncing listener ignores a second click until the main thread next runs its queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar only gets a field and no click handler here.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    view = Utils.findRequiredView(source, R.id.topark, "field 'topark' and method 'onViewClicked'");
    target.topark = Utils.castView(view, R.id.topark, "field 'topark'", RelativeLayout.class);
    view2131230840 = view;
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
    QrCodeSecondActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payorder = null;
    target.topView = null;
    target.topark = null;

    // The listeners must come off before the saved views are cleared, since these fields are the
    // only references to them here.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
