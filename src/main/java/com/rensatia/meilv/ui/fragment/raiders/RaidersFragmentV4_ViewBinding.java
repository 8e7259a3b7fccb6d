/*
 * Connects RaidersFragmentV4's fields to views found by id in its layout and routes clicks on the
 * three shortcut images to the fragment's onViewClicked. The shortcut views are also held here so
 * unbind can detach their listeners after nulling the fragment's fields. The constructor must run
 * before unbind, which may be called only once.
 */
package com.rensatia.meilv.ui.fragment.raiders;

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

import krelve.view.Kanner;

public class RaidersFragmentV4_ViewBinding<T extends RaidersFragmentV4> implements Unbinder {
    protected T target;

    /**
     * References to the three clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131231058;
    private View view2131231118;
    private View view2131231119;

    @UiThread
    public RaidersFragmentV4_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
        target.krStrategyBanner = Utils.findRequiredViewAsType(source, R.id.kr_strategy_banner, "field 'krStrategyBanner'", Kanner.class);
        target.tabRaiderMenu = Utils.findRequiredViewAsType(source, R.id.tab_raider_menu, "field 'tabRaiderMenu'", TabLayout.class);
        target.vpStrategyContent = Utils.findRequiredViewAsType(source, R.id.vp_strategy_content, "field 'vpStrategyContent'", ViewPager.class);
        // Found as a plain View first so the same reference can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.iv_meishi, "field 'ivMeishi' and method 'onViewClicked'");
        target.ivMeishi = Utils.castView(view, R.id.iv_meishi, "field 'ivMeishi'", ImageView.class);
        view2131231058 = view;
        // The debouncing listener drops clicks that come too soon after a previous one, then
        // forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zoubian, "field 'ivZoubian' and method 'onViewClicked'");
        target.ivZoubian = Utils.castView(view, R.id.iv_zoubian, "field 'ivZoubian'", ImageView.class);
        view2131231119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yule, "field 'ivYule' and method 'onViewClicked'");
        target.ivYule = Utils.castView(view, R.id.iv_yule, "field 'ivYule'", ImageView.class);
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // Guards against a double unbind: target is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.krStrategyBanner = null;
        target.tabRaiderMenu = null;
        target.vpStrategyContent = null;
        target.ivMeishi = null;
        target.ivZoubian = null;
        target.ivYule = null;

        // Removing the listeners releases their hold on target, the fragment.
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131231119.setOnClickListener(null);
        view2131231119 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
    }
}
