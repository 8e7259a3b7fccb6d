/*
 * Supplies a parking place's detail screen with the place data, the user's payment status and a
 * starting point for navigation. reqStatue fires two independent requests, so the unpaid-order
 * flag and the deposit flag with the user id can reach the view in either order. The onFail bodies
 * of the three ApiSubscribers are empty. Like the booking screen, the location lookup subscribes
 * outside addSubscription.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.HaveUnpaidOrderBean;
import com.rensatia.meilv.net.bean.ParkingCarPlaceDetail;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.ParkingModel;
import com.rensatia.meilv.net.model.impl.ParkingModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.parking.rentcar.ParkingCarPlaceDetailActivity;

import io.reactivex.functions.Consumer;

public class ParkingCarPlaceDetailPresent extends BasePresent<ParkingCarPlaceDetailActivity> {
    private ParkingModel parkingModel = new ParkingModelImpl();

    public void getCarPlaceDetailData(int mCarParkId) {
        addSubscription(parkingModel.parkingDetail(mCarParkId), new ApiSubscriber<ParkingCarPlaceDetail>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(ParkingCarPlaceDetail parkingCarPlaceDetail) {
                // The detail object goes straight to the activity. A failure leaves the screen
                // without this data.
                getV().onLoadCarPlaceDetailSuccess(parkingCarPlaceDetail);
            }
        });
    }


    public void reqStatue() {
        // This request comes directly from the API service rather than from a model, so the
        // scheduler transformer is composed in here.
        addSubscription(HttpRequest.getApiService().isHaveUnpaidOrder()
                .compose(XApi.getScheduler()), new ApiSubscriber<HaveUnpaidOrderBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(HaveUnpaidOrderBean haveUnpaidOrderBean) {
                // Only a flag of 0 means no unpaid order. Any other value, such as 1 or 2, calls
                // setNotPayOrder(true).
                if (haveUnpaidOrderBean.getFlag() == 0) {
                    getV().setNotPayOrder(false);
                } else {
                    getV().setNotPayOrder(true);
                }
            }
        });

        addSubscription(UserModelImpl.getInstance().user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {
                // Any nonzero value counts as a paid deposit. The user id is passed to the view in
                // the same callback.
                if (userBean.getIsPayParkingDeposit() == 0) {
                    getV().setPayDeposit(false);
                } else {
                    getV().setPayDeposit(true);
                }
                getV().setUserId(userBean.getId());
            }
        });
    }

    public void getAddressInfoAndOpenNavigation() {
        getV().showLoadingDialog();
        // If no location is emitted, accept never runs and the loading dialog stays open.
        LocationServer.getLocationInfo().compose(XApi.getScheduler())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation aMapLocation) throws Exception {
                        getV().disarmLoadingDialog();
                        getV().openNavigation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                });
    }
}
