/*
 * Binds the gift record screen's top bar and list layout from the inflated view onto the
 * fragment's fields, and unbind sets them to null again; unbind may run only once per binding.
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

public class MyGiftRecordFragment_ViewBinding<T extends MyGiftRecordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyGiftRecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
        target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", XRecyclerContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topView = null;
        target.rvGiftList = null;

        this.target = null;
    }
}
