/*
 * Assigns all thirteen @BindView fields of a ParkingCarPlaceDetailActivity from views found by id
 * under a source view, and nulls them again on unbind. No click listeners are attached here; the
 * activity sets its own in initEvent. unbind throws on a second call because it clears target at
 * the end.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class ParkingCarPlaceDetailActivity_ViewBinding<T extends ParkingCarPlaceDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ParkingCarPlaceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class; the
        // quoted field name is used in that message.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
        target.ivCarPlaceDetail = Utils.findRequiredViewAsType(source, R.id.iv_car_place_detail, "field 'ivCarPlaceDetail'", ImageView.class);
        target.rlAttributeUnit1 = Utils.findRequiredViewAsType(source, R.id.rl_attribute_unit1, "field 'rlAttributeUnit1'", RelativeLayout.class);
        target.cvItem1 = Utils.findRequiredViewAsType(source, R.id.cv_item1, "field 'cvItem1'", CardView.class);
        target.cvItem2 = Utils.findRequiredViewAsType(source, R.id.cv_item2, "field 'cvItem2'", CardView.class);
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        target.ivImmediateUse = Utils.findRequiredViewAsType(source, R.id.iv_immediate_use, "field 'ivImmediateUse'", ImageView.class);
        target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
        target.tvParkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parking_price, "field 'tvParkingPrice'", TextView.class);
        target.tvParkingAddress = Utils.findRequiredViewAsType(source, R.id.tv_parking_address, "field 'tvParkingAddress'", TextView.class);
        target.tvParkingExplain = Utils.findRequiredViewAsType(source, R.id.tv_parking_explain, "field 'tvParkingExplain'", TextView.class);
        // Bound as an ImageView despite the tv prefix, so the layout element must be an ImageView.
        target.tvParkingcall = Utils.findRequiredViewAsType(source, R.id.tv_parkingcall, "field 'tvParkingcall'", ImageView.class);
        target.ivParkingType = Utils.findRequiredViewAsType(source, R.id.iv_parking_type, "field 'ivParkingType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topView = null;
        target.ivCarPlaceDetail = null;
        target.rlAttributeUnit1 = null;
        target.cvItem1 = null;
        target.cvItem2 = null;
        target.ivNavigation = null;
        target.ivImmediateUse = null;
        target.tvParkingName = null;
        target.tvParkingPrice = null;
        target.tvParkingAddress = null;
        target.tvParkingExplain = null;
        target.tvParkingcall = null;
        target.ivParkingType = null;

        // Cleared after the fields so the guard above catches any later unbind.
        this.target = null;
    }
}
