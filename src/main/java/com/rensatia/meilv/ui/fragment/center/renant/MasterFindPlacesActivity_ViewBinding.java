/*
 * Binds MasterFindPlacesActivity's annotated view fields to views found in a source view and
 * connects two of them to its onViewClicked handler. The constructor fills every field, and unbind
 * later nulls them and detaches the click listeners. The listener views are held in this object so
 * unbind can clear them, and a second unbind throws.
 */
package com.rensatia.meilv.ui.fragment.center.renant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class MasterFindPlacesActivity_ViewBinding<T extends MasterFindPlacesActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which serves as the marker for whether bindings are
     * live.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View tvOpenView;
    private View tvPlaceRentalGuideView;

    @UiThread
    public MasterFindPlacesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, so a layout lacking any bound id fails here at bind time.
        target.xrclMaster = Utils.findRequiredViewAsType(source, R.id.xrcl_master, "field 'xrclMaster'", XRecyclerContentLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
        target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
        target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        tvOpenView = view;
        // The debouncing listener ignores repeat clicks fired in quick succession, so one tap
        // cannot call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide' and method 'onViewClicked'");
        target.tvPlaceRentalGuide = Utils.castView(view, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
        tvPlaceRentalGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xrclMaster = null;
        target.topView = null;
        target.ivParkingspacesNonactivated = null;
        target.tvNotOpen = null;
        target.tvOpen = null;
        target.tvPlaceRentalGuide = null;
        target.rlNotSettingCarplace = null;

        // Detaching the listeners drops their references to the target, so the views no longer
        // keep the activity reachable.
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
        tvPlaceRentalGuideView.setOnClickListener(null);
        tvPlaceRentalGuideView = null;

        this.target = null;
    }
}
