/*
 * Binds the park list screen's views from a layout root onto a ParkListActivity's fields, and
 * clears them again on unbind. The constructor needs a view tree that already holds these ids.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class ParkListActivity_ViewBinding<T extends ParkListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ParkListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name goes into that error message.
        target.rlPark = Utils.findRequiredViewAsType(source, R.id.rl_xrcl_park, "field 'rlPark'", RelativeLayout.class);
        target.xrclPark = Utils.findRequiredViewAsType(source, R.id.xrcl_park, "field 'xrclPark'", XRecyclerContentLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
        target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlPark = null;
        target.xrclPark = null;
        target.tvTitle = null;
        target.tvaction = null;

        this.target = null;
    }
}
