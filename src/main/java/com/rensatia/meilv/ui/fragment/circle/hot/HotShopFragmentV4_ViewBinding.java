// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.fragment.circle.hot;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three clickable image views plus the tab layout and pager of HotShopFragmentV4. All three
 * clicks go to the same onViewClicked(View), which has to tell them apart by the view it receives.
 */
public class HotShopFragmentV4_ViewBinding implements Unbinder {
  private HotShopFragmentV4 target;

  /**
   * view2131230791, view2131231628 and view2131230807 keep the iv_jinqu, iv_meishi and iv_wanle
   * views, in that order, so unbind can still detach their listeners after the fragment's own
   * fields are nulled.
   */
  private View view2131230791;

  private View view2131231628;

  private View view2131230807;

  @UiThread
  public HotShopFragmentV4_ViewBinding(final HotShopFragmentV4 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_jinqu, "field 'ivJinqu' and method 'onViewClicked'");
    target.ivJinqu = Utils.castView(view, R.id.iv_jinqu, "field 'ivJinqu'", ImageView.class);
    view2131230791 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat taps until it re-enables itself on a
    // later main-thread pass, so a quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_wanle, "field 'ivWanle' and method 'onViewClicked'");
    target.ivWanle = Utils.castView(view, R.id.iv_wanle, "field 'ivWanle'", ImageView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabShopMenu = Utils.findRequiredViewAsType(source, R.id.tab_shop_menu, "field 'mTabShopMenu'", TabLayout.class);
    target.mVpShopContent = Utils.findRequiredViewAsType(source, R.id.vp_shop_content, "field 'mVpShopContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotShopFragmentV4 target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJinqu = null;
    target.ivMeishi = null;
    target.ivWanle = null;
    target.mTabShopMenu = null;
    target.mVpShopContent = null;

    // Each anonymous listener captures the fragment, so the listeners are removed to stop the
    // views from keeping it reachable.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231628.setOnClickListener(null);
    view2131231628 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
