/*
 * Binds two views of a VisitorNotFinishOrderFragment from a root view and clears them again. The
 * constructor finds the recycler content layout and the title layout by resource id and stores
 * them in the target's fields, throwing if either is missing or of the wrong type. unbind nulls
 * both fields and drops the target.
 */
package com.rensatia.meilv.ui.fragment.order.visitor.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class VisitorNotFinishOrderFragment_ViewBinding<T extends VisitorNotFinishOrderFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VisitorNotFinishOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mXlvHaveInHand = Utils.findRequiredViewAsType(source, R.id.xlv_have_in_hand, "field 'mXlvHaveInHand'", XRecyclerContentLayout.class);
        target.tltle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'tltle'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target marks a second unbind, which is rejected so the bindings are torn down
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mXlvHaveInHand = null;
        target.tltle = null;

        this.target = null;
    }
}
