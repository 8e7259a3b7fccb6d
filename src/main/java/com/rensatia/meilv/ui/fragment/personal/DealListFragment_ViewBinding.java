/*
 * Binds the top bar and the recycler content layout of a DealListFragment by resource id, throwing
 * if either is missing or of the wrong type. unbind nulls both fields and drops the target.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class DealListFragment_ViewBinding<T extends DealListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DealListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
        target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", XRecyclerContentLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds no target and is rejected rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topView = null;
        target.rvGiftList = null;

        this.target = null;
    }
}
