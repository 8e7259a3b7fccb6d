/*
 * Binds MainActivity's eight annotated view fields from a root view by id and clears them again.
 * The constructor fills each field through Butter Knife's findRequiredViewAsType, which fails when
 * a view is missing or has the wrong type. unbind() sets every field and the stored target to
 * null.
 */
package com.rensatia.meilv.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null here to spot a second call.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each field name string appears in the error raised when its view cannot be found or cast.
    target.vpMainContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainContent'", NoScrollViewPager.class);
    target.rbMainCircle = Utils.findRequiredViewAsType(source, R.id.rb_main_circle, "field 'rbMainCircle'", RadioButton.class);
    target.rbMainLive = Utils.findRequiredViewAsType(source, R.id.rb_main_live, "field 'rbMainLive'", RadioButton.class);
    target.rbMainRaiders = Utils.findRequiredViewAsType(source, R.id.rb_main_raiders, "field 'rbMainRaiders'", RadioButton.class);
    target.rbMainMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'rbMainMine'", RadioButton.class);
    target.rbMainCar = Utils.findRequiredViewAsType(source, R.id.rb_main_car, "field 'rbMainCar'", RadioButton.class);
    target.rgMainMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'rgMainMenu'", RadioGroup.class);
    target.ivMainCar = Utils.findRequiredViewAsType(source, R.id.iv_main_car, "field 'ivMainCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops this binding's references to the views.
    target.vpMainContent = null;
    target.rbMainCircle = null;
    target.rbMainLive = null;
    target.rbMainRaiders = null;
    target.rbMainMine = null;
    target.rbMainCar = null;
    target.rgMainMenu = null;
    target.ivMainCar = null;

    this.target = null;
  }
}
