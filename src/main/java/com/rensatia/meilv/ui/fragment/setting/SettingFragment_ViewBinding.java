// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the settings layout of a SettingFragment, filling twenty view fields and giving thirteen
 * views click listeners. Every one of those taps goes to the single onViewClicked(View), which
 * gets the tapped view to tell them apart. unbind reverses both steps.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * This is set by the constructor and cleared by unbind. A null value means the binding is
   * already released.
   */
  private SettingFragment target;

  /**
   * This field and the twelve below keep the clickable views only so unbind can detach their
   * listeners. The ones for fl_shield and tv_grade back no fragment field at all.
   */
  private View view2131230803;

  private View view2131230771;

  private View view2131230777;

  private View view2131230776;

  private View view2131230778;

  private View view2131230795;

  private View view2131230841;

  private View view2131230772;

  private View view2131230773;

  private View view2131230774;

  private View view2131230870;

  private View view2131230781;

  private View view2131230851;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    // Clickable views are fetched as plain Views, so the same object can be stored for unbind,
    // cast into the typed field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_saveMode, "field 'ivSaveMode' and method 'onViewClicked'");
    target.ivSaveMode = Utils.castView(view, R.id.iv_saveMode, "field 'ivSaveMode'", ImageView.class);
    view2131230803 = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_authentication, "field 'flAuthentication' and method 'onViewClicked'");
    target.flAuthentication = Utils.castView(view, R.id.fl_authentication, "field 'flAuthentication'", FrameLayout.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_kefuPhone, "field 'flKefuPhone' and method 'onViewClicked'");
    target.flKefuPhone = Utils.castView(view, R.id.fl_kefuPhone, "field 'flKefuPhone'", FrameLayout.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flBindPhone and flSaveMode are bound for display only, and this binding routes no taps from
    // them.
    target.flBindPhone = Utils.findRequiredViewAsType(source, R.id.fl_bindPhone, "field 'flBindPhone'", FrameLayout.class);
    target.flSaveMode = Utils.findRequiredViewAsType(source, R.id.fl_saveMode, "field 'flSaveMode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_editPwd, "field 'flEditPwd' and method 'onViewClicked'");
    // flEditPwd, flRequse and ivOutLogin are cast to TextView. castView throws
    // IllegalStateException if the view at that id in the layout is not a TextView.
    target.flEditPwd = Utils.castView(view, R.id.fl_editPwd, "field 'flEditPwd'", TextView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_requse, "field 'flRequse' and method 'onViewClicked'");
    target.flRequse = Utils.castView(view, R.id.fl_requse, "field 'flRequse'", TextView.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_outLogin, "field 'ivOutLogin' and method 'onViewClicked'");
    target.ivOutLogin = Utils.castView(view, R.id.iv_outLogin, "field 'ivOutLogin'", TextView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus' and method 'onViewClicked'");
    target.tvAboutus = Utils.castView(view, R.id.tv_aboutus, "field 'tvAboutus'", TextView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAuthent and tvPhone are display-only. Each of the _qq, _webo and _wechat rows below pairs
    // a clickable FrameLayout with a display-only TextView.
    target.tvAuthent = Utils.findRequiredViewAsType(source, R.id.tv_authent, "field 'tvAuthent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_authentication_qq, "field 'flAuthentication_qq' and method 'onViewClicked'");
    target.flAuthentication_qq = Utils.castView(view, R.id.fl_authentication_qq, "field 'flAuthentication_qq'", FrameLayout.class);
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthent_qq = Utils.findRequiredViewAsType(source, R.id.tv_authent_qq, "field 'tvAuthent_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_authentication_webo, "field 'flAuthentication_webo' and method 'onViewClicked'");
    target.flAuthentication_webo = Utils.castView(view, R.id.fl_authentication_webo, "field 'flAuthentication_webo'", FrameLayout.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthent_webo = Utils.findRequiredViewAsType(source, R.id.tv_authent_webo, "field 'tvAuthent_webo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_authentication_wechat, "field 'flAuthentication_wechat' and method 'onViewClicked'");
    target.flAuthentication_wechat = Utils.castView(view, R.id.fl_authentication_wechat, "field 'flAuthentication_wechat'", FrameLayout.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthent_wechat = Utils.findRequiredViewAsType(source, R.id.tv_authent_wechat, "field 'tvAuthent_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_mine, "field 'tvSetMine' and method 'onViewClicked'");
    target.tvSetMine = Utils.castView(view, R.id.tv_set_mine, "field 'tvSetMine'", TextView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llUserBind is bound for display only, with no listener.
    target.llUserBind = Utils.findRequiredViewAsType(source, R.id.ll_user_bind, "field 'llUserBind'", LinearLayout.class);
    // This view is bound for its click only. The description names just the method, so the
    // fragment holds no field for it, and the reference stored here is the only handle for
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.fl_shield, "method 'onViewClicked'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_grade is handled the same way as fl_shield: it is click-only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_grade, "method 'onViewClicked'");
    view2131230851 = view;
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
    SettingFragment target = this.target;
    // Calling unbind a second time fails here, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields are nulled, the display-only ones too, so the fragment keeps none of
    // these views after unbind.
    target.topView = null;
    target.ivSaveMode = null;
    target.flAuthentication = null;
    target.flKefuPhone = null;
    target.flBindPhone = null;
    target.flSaveMode = null;
    target.flEditPwd = null;
    target.flRequse = null;
    target.ivOutLogin = null;
    target.tvAboutus = null;
    target.tvAuthent = null;
    target.tvPhone = null;
    target.flAuthentication_qq = null;
    target.tvAuthent_qq = null;
    target.flAuthentication_webo = null;
    target.tvAuthent_webo = null;
    target.flAuthentication_wechat = null;
    target.tvAuthent_wechat = null;
    target.tvSetMine = null;
    target.llUserBind = null;

    // Each of the thirteen stored views loses its listener before its reference is dropped.
    // fl_shield and tv_grade are cleared here too, even though the fragment never had fields for
    // them.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
