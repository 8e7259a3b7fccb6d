/*
 * Butter Knife view binding for VisitorFinishOrderFragment: it assigns the title bar and the list
 * layout from the source view and sets both back to null on unbind. A missing id or a wrong view
 * type makes the constructor throw, and a second unbind call throws because target is already
 * null.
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

public class VisitorFinishOrderFragment_ViewBinding<T extends VisitorFinishOrderFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VisitorFinishOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids come from fragment_order, the layout that both child order fragments use.
        target.tltle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'tltle'", RelativeLayout.class);
        target.mXlvOrderFinished = Utils.findRequiredViewAsType(source, R.id.xlv_have_in_hand, "field 'mXlvOrderFinished'", XRecyclerContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tltle = null;
        target.mXlvOrderFinished = null;

        // Clearing target makes any later unbind call fail at the guard.
        this.target = null;
    }
}
