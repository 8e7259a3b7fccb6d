/*
 * Binds the four views of the coupon list layout to MyParkCouponActivity's fields and clears them
 * on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong class
 * fails at binding time rather than later in initData. The target is held until unbind, which
 * nulls every field and then the target itself.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ShowAllRecyclerView;

public class MyParkCouponActivity_ViewBinding<T extends MyParkCouponActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyParkCouponActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", ShowAllRecyclerView.class);
        target.evGirt = Utils.findRequiredViewAsType(source, R.id.ev_girt, "field 'evGirt'", EmptyView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guards against a repeated unbind: the second call sees null and throws
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvGiftList = null;
        target.evGirt = null;
        target.flContent = null;
        target.topView = null;

        this.target = null;
    }
}
