/*
 * Binds the views of an OtherPersonalActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's one onViewClicked method. The constructor finds each view by
 * resource id inside the given source view. Each required lookup throws if the id is missing or
 * the view has the wrong type, and the quoted field text is used in that error. The five clickable
 * views are also kept in the view2131231185-style fields so that unbind can remove their
 * listeners. unbind may run only once per binding.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class OtherPersonalActivity_ViewBinding<T extends OtherPersonalActivity> implements Unbinder {
  /**
   * Set to null by unbind, which checks this to reject a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener on ll_personal_focus; the next four fields do
   * the same for the other clickable views.
   */
  private View view2131231185;

  private View view2131231184;

  private View view2131231085;

  private View view2131231744;

  private View view2131231741;

  @UiThread
  public OtherPersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, stored for
    // unbind, and then given its listener.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.civPersonalPic = Utils.findRequiredViewAsType(source, R.id.civ_personal_pic, "field 'civPersonalPic'", CircleImageView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvPersonalDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_desc, "field 'tvPersonalDesc'", TextView.class);
    // tvPersonalEdit is cast to ImageView, not TextView, so tv_personal_edit must be an image view
    // in the layout or the lookup throws.
    target.tvPersonalEdit = Utils.findRequiredViewAsType(source, R.id.tv_personal_edit, "field 'tvPersonalEdit'", ImageView.class);
    target.tvPersonalFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_focus_num, "field 'tvPersonalFocusNum'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.ll_personal_focus, "field 'llPersonalFocus' and method 'onViewClicked'");
    target.llPersonalFocus = Utils.castView(view, R.id.ll_personal_focus, "field 'llPersonalFocus'", LinearLayout.class);
    view2131231185 = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks. All five listeners
    // call the same onViewClicked, which tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalFansNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_fans_num, "field 'tvPersonalFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_fans, "field 'llPersonalFans' and method 'onViewClicked'");
    target.llPersonalFans = Utils.castView(view, R.id.ll_personal_fans, "field 'llPersonalFans'", LinearLayout.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_circle, "field 'ivPersonalCircle' and method 'onViewClicked'");
    target.ivPersonalCircle = Utils.castView(view, R.id.iv_personal_circle, "field 'ivPersonalCircle'", ImageView.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_raiders, "field 'tvPersonalRaiders' and method 'onViewClicked'");
    // Like tvPersonalLive below, this view is cast to ImageView despite its tv prefix.
    target.tvPersonalRaiders = Utils.castView(view, R.id.tv_personal_raiders, "field 'tvPersonalRaiders'", ImageView.class);
    view2131231744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_live, "field 'tvPersonalLive' and method 'onViewClicked'");
    target.tvPersonalLive = Utils.castView(view, R.id.tv_personal_live, "field 'tvPersonalLive'", ImageView.class);
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabRaiderMenu = Utils.findRequiredViewAsType(source, R.id.tab_raider_menu, "field 'tabRaiderMenu'", TabLayout.class);
    target.vpPersonalType = Utils.findRequiredViewAsType(source, R.id.vp_personal_type, "field 'vpPersonalType'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the views of the old layout.
    target.topView = null;
    target.civPersonalPic = null;
    target.tvPersonalName = null;
    target.tvPersonalDesc = null;
    target.tvPersonalEdit = null;
    target.tvPersonalFocusNum = null;
    target.llPersonalFocus = null;
    target.tvPersonalFansNum = null;
    target.llPersonalFans = null;
    target.ivPersonalCircle = null;
    target.tvPersonalRaiders = null;
    target.tvPersonalLive = null;
    target.tabRaiderMenu = null;
    target.vpPersonalType = null;

    // Removing each listener stops the views from holding anonymous listeners that capture target.
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231744.setOnClickListener(null);
    view2131231744 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;

    // Cleared last, so a repeated call is caught by the check above.
    this.target = null;
  }
}
