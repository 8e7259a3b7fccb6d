/*
 * Binds the container's top bar, tab layout and pager from the inflated view onto the fragment's
 * fields, and unbind clears them. The constructor must run before the fields are used, and unbind
 * may be called only once.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class MyCouponsFragment_ViewBinding<T extends MyCouponsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyCouponsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing from the layout or has another
        // view type, instead of leaving a null field.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
        target.tabRaiderMenu = Utils.findRequiredViewAsType(source, R.id.tab_raider_menu, "field 'tabRaiderMenu'", TabLayout.class);
        target.vpPersonalType = Utils.findRequiredViewAsType(source, R.id.vp_personal_type, "field 'vpPersonalType'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topView = null;
        target.tabRaiderMenu = null;
        target.vpPersonalType = null;

        this.target = null;
    }
}
