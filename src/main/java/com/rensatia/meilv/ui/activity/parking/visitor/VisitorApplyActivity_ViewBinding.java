/*
 * Connects VisitorApplyActivity's fields to the views of its layout and routes clicks on three
 * views to its onViewClicked. The constructor looks up each view by id and assigns it, failing
 * when a required view is missing or has the wrong type. The three clickable views are also kept
 * in fields so that unbind can detach their listeners. unbind nulls every field and may run only
 * once, since it clears target and checks it first.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class VisitorApplyActivity_ViewBinding<T extends VisitorApplyActivity> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a second unbind call then
   * throws.
   */
  protected T target;

  /**
   * Holds the tv_choose_park view so unbind can remove its click listener.
   */
  private View view2131231543;

  private View view2131231468;

  private View view2131231480;

  @UiThread
  public VisitorApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_ownerName, "field 'edtName'", EditText.class);
    target.edtVillageName = Utils.findRequiredViewAsType(source, R.id.edt_villageName, "field 'edtVillageName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_park, "field 'mTvChoPark' and method 'onViewClicked'");
    target.mTvChoPark = Utils.castView(view, R.id.tv_choose_park, "field 'mTvChoPark'", TextView.class);
    view2131231543 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton_2, "field 'radioButton2'", RadioButton.class);
    target.radioButtonGender = Utils.findRequiredViewAsType(source, R.id.radioButton_gender, "field 'radioButtonGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_addcarnum, "field 'mTvaddcarNum' and method 'onViewClicked'");
    target.mTvaddcarNum = Utils.castView(view, R.id.tv_addcarnum, "field 'mTvaddcarNum'", TextView.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvCarnum = Utils.findRequiredViewAsType(source, R.id.lv_visitor_carnum, "field 'lvCarnum'", ListView.class);
    // tv_apply has no field on the activity; only its view is kept, for unbinding the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    view2131231480 = view;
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
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.edtName = null;
    target.edtVillageName = null;
    target.edtAddress = null;
    target.mTvChoPark = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButtonGender = null;
    target.mTvaddcarNum = null;
    target.lvCarnum = null;

    // Removing listeners stops the views from holding the activity after unbind.
    view2131231543.setOnClickListener(null);
    view2131231543 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;

    this.target = null;
  }
}
