// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four ApplyPlaceActivity fields and hooks the submit button to the no-argument
 * onViewClicked().
 */
public class ApplyPlaceActivity_ViewBinding implements Unbinder {
  private ApplyPlaceActivity target;

  /**
   * The submit button has no field in the activity; this is its only reference, kept so unbind can
   * detach its listener.
   */
  private View view2131230756;

  @UiThread
  public ApplyPlaceActivity_ViewBinding(ApplyPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPlaceActivity_ViewBinding(final ApplyPlaceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, as this is the only view routed to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws.
    this.target = null;

    target.topView = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtAddress = null;

    view2131230756.setOnClickListener(null);
    view2131230756 = null;
  }
}
