/*
 * Binds WalletRecordFragment's two view fields to views found by id in its inflated layout and
 * clears them again on unbind; the constructor must run before unbind, and unbind works only once.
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

public class WalletRecordFragment_ViewBinding<T extends WalletRecordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WalletRecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups fail at bind time if the layout lacks the id or the view has a
        // different type.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
        target.xrcRecord = Utils.findRequiredViewAsType(source, R.id.xrc_record, "field 'xrcRecord'", XRecyclerContentLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.xrcRecord = null;
    }
}
