/*
 * Binds HotAddressFragmentV4's list layout and MapView from the inflated layout, then clears them
 * on unbind. The constructor looks up each id in source and assigns it to the target's fields,
 * failing if a view is absent or of the wrong type. unbind nulls those fields and the target, so a
 * second call finds no target and throws.
 */
package com.rensatia.meilv.ui.fragment.circle.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.amap.api.maps.MapView;
import com.rensatia.meilv.R;

public class HotAddressFragmentV4_ViewBinding<T extends HotAddressFragmentV4> implements Unbinder {
    protected T target;

    @UiThread
    public HotAddressFragmentV4_ViewBinding(T target, View source) {
        this.target = target;

        target.xlvAddressContent = Utils.findRequiredViewAsType(source, R.id.xlv_address_content, "field 'xlvAddressContent'", XRecyclerContentLayout.class);
        target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xlvAddressContent = null;
        target.mvMap = null;

        this.target = null;
    }
}
