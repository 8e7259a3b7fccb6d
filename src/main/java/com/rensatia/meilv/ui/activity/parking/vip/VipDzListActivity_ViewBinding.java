/*
 * Attaches VipDzListActivity's views to its fields and connects taps on tv_hy_new to
 * onViewClicked; unbind undoes both. The clicked view is also kept in its own field, so the
 * listener can still be removed after the target's fields are cleared.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class VipDzListActivity_ViewBinding<T extends VipDzListActivity> implements Unbinder {
    protected T target;
    /**
     * Needed because unbind nulls target.tvNew before it detaches the listener.
     */
    private View tvNewView;

    @UiThread
    public VipDzListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_xrcl_master, "field 'rlMaster'", RelativeLayout.class);
        target.xrclMaster = Utils.findRequiredViewAsType(source, R.id.xrcl_master, "field 'xrclMaster'", XRecyclerContentLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
        target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvName'", TextView.class);
        // Looked up once as a plain View, so one instance serves both the typed field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.tv_hy_new, "field 'tvNew' and method 'onViewClicked'");
        target.tvNew = Utils.castView(view, R.id.tv_hy_new, "field 'tvNew'", TextView.class);
        tvNewView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
        // does not open two bottom list dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlMaster = null;
        target.xrclMaster = null;
        target.tvTitle = null;
        target.tvaction = null;
        target.tvName = null;
        target.tvNew = null;

        // Removing the listener drops the anonymous class's reference to target.
        tvNewView.setOnClickListener(null);
        tvNewView = null;

        this.target = null;
    }
}
