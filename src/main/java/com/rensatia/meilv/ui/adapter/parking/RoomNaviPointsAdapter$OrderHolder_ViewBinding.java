/*
 * Connects a RoomNaviPointsAdapter.OrderHolder to one navigation row. The constructor finds the
 * type icon, turn text and point name views by id and stores them in the holder. unbind clears
 * those fields and the target, and throws if called a second time.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class RoomNaviPointsAdapter$OrderHolder_ViewBinding<T extends RoomNaviPointsAdapter.OrderHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RoomNaviPointsAdapter$OrderHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view, or one of another class, makes the lookup throw, naming the field in the
        // message.
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_deal_type, "field 'ivType'", ImageView.class);
        target.tvTurn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'tvTurn'", TextView.class);
        target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivType = null;
        target.tvTurn = null;
        target.tvPointName = null;

        this.target = null;
    }
}
