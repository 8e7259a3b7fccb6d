/*
 * Backs the parking booking screen with two flows, each starting with a loading dialog. One gets
 * the device location and opens navigation from it. The other loads the current parking order and
 * either shows it or closes the screen. The location flow subscribes directly rather than through
 * addSubscription, and its Consumer handles only an emitted location.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.model.ParkingModel;
import com.rensatia.meilv.net.model.impl.ParkingModelImpl;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;

import io.reactivex.functions.Consumer;

public class ParkingBookPresent extends BasePresent<ParkingBookActivity> {
    private ParkingModel parkingModel = new ParkingModelImpl();

    public void getAddressInfoAndOpenNavigation() {
        getV().showLoadingDialog();
        LocationServer.getLocationInfo().compose(XApi.getScheduler())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation aMapLocation) throws Exception {
                        getV().disarmLoadingDialog();
                        getV().openNavigation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                });
    }

    public void loadOrderData() {
        getV().showLoadingDialog();
        addSubscription(parkingModel.IsParkingOrder(), new ApiSubscriber<ParkingOrderBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(ParkingOrderBean bean) {
                // A null car code is treated as having no current order. The dialog shows a fixed
                // message and the activity is finished instead of being filled.
                if (bean.getCarCode() == null) {
                    getV().disarmLoadingDialog("获取当前订单失败，请联系客服人员", false);
                    getV().finish();

                } else {
                    // The dialog is dismissed before the view is filled with the order.
                    getV().disarmLoadingDialog();
                    getV().loadDataSuccess(bean);
                }
            }
        });
    }
}
