// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the live page's pager, tab layout, TopView and five clickable image views into
 * LiveFragmentV4, and routes each click to an onViewClicked method.
 */
public class LiveFragmentV4_ViewBinding implements Unbinder {
  private LiveFragmentV4 target;

  /**
   * The five view fields keep the clickable views for iv_remen, iv_meishi, iv_meijin, iv_yule and
   * iv_select_live, in that order. This lets unbind detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View view2131230802;

  private View view2131231628;

  private View view2131230794;

  private View view2131231630;

  private View view2131230805;

  @UiThread
  public LiveFragmentV4_ViewBinding(final LiveFragmentV4 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type. A mismatched layout therefore fails here, at bind time.
    target.vpLiveList = Utils.findRequiredViewAsType(source, R.id.vp_live_list, "field 'vpLiveList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_remen, "field 'ivRemen' and method 'onViewClicked'");
    target.ivRemen = Utils.castView(view, R.id.iv_remen, "field 'ivRemen'", ImageView.class);
    view2131230802 = view;
    // DebouncingOnClickListener ignores repeat taps until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meishi, "field 'ivMeishi' and method 'onViewClicked'");
    target.ivMeishi = Utils.castView(view, R.id.iv_meishi, "field 'ivMeishi'", ImageView.class);
    view2131231628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meijin, "field 'ivMeijin' and method 'onViewClicked'");
    target.ivMeijin = Utils.castView(view, R.id.iv_meijin, "field 'ivMeijin'", ImageView.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yule, "field 'ivYule' and method 'onViewClicked'");
    target.ivYule = Utils.castView(view, R.id.iv_yule, "field 'ivYule'", ImageView.class);
    view2131231630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLiveMenu = Utils.findRequiredViewAsType(source, R.id.tab_live_menu, "field 'tabLiveMenu'", TabLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_live, "field 'ivSelectLive' and method 'onViewClicked'");
    target.ivSelectLive = Utils.castView(view, R.id.iv_select_live, "field 'ivSelectLive'", ImageView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the four other icons, iv_select_live calls the no-argument onViewClicked().
        // LiveFragmentV4 therefore needs both overloads, and this one is not told which view was
        // tapped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragmentV4 target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLiveList = null;
    target.ivRemen = null;
    target.ivMeishi = null;
    target.ivMeijin = null;
    target.ivYule = null;
    target.tabLiveMenu = null;
    target.topView = null;
    target.ivSelectLive = null;

    // The anonymous listeners capture the fragment, so each is removed before the view reference
    // is dropped; otherwise the views would keep the fragment reachable.
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231628.setOnClickListener(null);
    view2131231628 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231630.setOnClickListener(null);
    view2131231630 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
