/*
 * Connects PersonalFragmentV4's annotated fields to views in its inflated layout, and routes taps
 * on its eight clickable views to onViewClicked. The constructor looks up each id with
 * ButterKnife's Utils, which throws when a required view is absent or has the wrong type. Each
 * clickable view is also kept in a field of its own so that unbind can later remove its listener.
 * unbind undoes the work: it nulls every target field, clears and drops each listener, and finally
 * nulls target, so a second call throws.
 */
package com.rensatia.meilv.ui.fragment.personal;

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

public class PersonalFragmentV4_ViewBinding<T extends PersonalFragmentV4> implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clickable view, so that unbind can detach its listener;
   * the names are used as they stand.
   */
  private View view2131231738;

  private View view2131231185;

  private View view2131231184;

  private View view2131231183;

  private View view2131231085;

  private View view2131231744;

  private View view2131231741;

  private View view2131231743;

  @UiThread
  public PersonalFragmentV4_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable lookup before it is copied into its own field.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.civPersonalPic = Utils.findRequiredViewAsType(source, R.id.civ_personal_pic, "field 'civPersonalPic'", CircleImageView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvPersonalDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_desc, "field 'tvPersonalDesc'", TextView.class);
    // Lookup and cast happen in two steps, so the untyped view can be kept and given a listener,
    // and the cast result can be assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_personal_edit, "field 'tvPersonalEdit' and method 'onViewClicked'");
    target.tvPersonalEdit = Utils.castView(view, R.id.tv_personal_edit, "field 'tvPersonalEdit'", ImageView.class);
    view2131231738 = view;
    // DebouncingOnClickListener filters out quick repeat taps before it passes the tapped view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept apart from the
    // target field.
    target.tvPersonalFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_focus_num, "field 'tvPersonalFocusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_focus, "field 'llPersonalFocus' and method 'onViewClicked'");
    target.llPersonalFocus = Utils.castView(view, R.id.ll_personal_focus, "field 'llPersonalFocus'", LinearLayout.class);
    view2131231185 = view;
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
    target.tvPersonalBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_balance_num, "field 'tvPersonalBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_balance, "field 'llPersonalBalance' and method 'onViewClicked'");
    target.llPersonalBalance = Utils.castView(view, R.id.ll_personal_balance, "field 'llPersonalBalance'", LinearLayout.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The circle, raiders, live and parking views follow the same pattern as the header items;
    // each gets its own listener.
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
    view = Utils.findRequiredView(source, R.id.tv_personal_parking, "field 'tvPersonalParking' and method 'onViewClicked'");
    target.tvPersonalParking = Utils.castView(view, R.id.tv_personal_parking, "field 'tvPersonalParking'", ImageView.class);
    view2131231743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab bar and the pager get no listeners here. PersonalFragmentV4.initView configures
    // them, so it must run only after this constructor has filled these fields.
    target.tabRaiderMenu = Utils.findRequiredViewAsType(source, R.id.tab_raider_menu, "field 'tabRaiderMenu'", TabLayout.class);
    target.vpPersonalType = Utils.findRequiredViewAsType(source, R.id.vp_personal_type, "field 'vpPersonalType'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is what the null check and the field clearing below use.
    T target = this.target;
    // unbind may run only once per binding; a second call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no references to views that are being torn
    // down.
    target.topView = null;
    target.civPersonalPic = null;
    target.tvPersonalName = null;
    target.tvPersonalDesc = null;
    target.tvPersonalEdit = null;
    target.tvPersonalFocusNum = null;
    target.llPersonalFocus = null;
    target.tvPersonalFansNum = null;
    target.llPersonalFans = null;
    target.tvPersonalBalanceNum = null;
    target.llPersonalBalance = null;
    target.ivPersonalCircle = null;
    target.tvPersonalRaiders = null;
    target.tvPersonalLive = null;
    target.tvPersonalParking = null;
    target.tabRaiderMenu = null;
    target.vpPersonalType = null;

    // Each stored view was set in the constructor, so it is non-null here. Its listener is removed
    // before the reference is dropped.
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231744.setOnClickListener(null);
    view2131231744 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
    view2131231743.setOnClickListener(null);
    view2131231743 = null;

    // Clearing target marks the binding as released, so the check at the top rejects any later
    // call.
    this.target = null;
  }
}
