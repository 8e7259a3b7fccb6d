/*
 * Feeds the locked parking space detail activity from three singleton models and one direct API
 * call. A space's detail can be loaded by numeric car park id or by a string id. A failure in
 * either detail load toasts the error and closes the activity. The space list, space change and
 * unpaid order lookups act on success. reqStatue fires two independent requests that set the
 * unpaid-order and deposit flags in whatever order they return. Navigation first resolves the
 * current location, then passes its coordinates to the activity.
 */
package com.rensatia.meilv.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.HaveUnpaidOrderBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.CarPlaceDetailModel;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.CarPlaceDetailModelImpl;
import com.rensatia.meilv.net.model.impl.TenantOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CarPlaceDetailPresent extends BasePresent<CarPlaceDetailActivity> {

    private static final String TAG = "CarPlaceDetailPresent";

    private UserModel userModel = UserModelImpl.getInstance();
    private CarPlaceDetailModel mCarPlaceDetailModel = CarPlaceDetailModelImpl.getInstance();

    public TenantOrderModel mTenantOrderModel = TenantOrderModelImpl.getInstance();

    /**
     * 获取锁车位详情
     *
     * @param carParkId
     */
    public void getCarPlaceDetailData(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // The int id is turned into text by string concatenation, so 42 is sent as "42". On
        // failure the error message is toasted and the activity is then finished.
        addSubscription(mCarPlaceDetailModel.getCarPlaceDetail(carParkId + ""), new ApiSubscriber<CarPlaceDetail>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
                getV().finish();
            }

            @Override
            public void onNext(CarPlaceDetail bean) {
                getV().onLoadCarPlaceDetailSuccess(bean);
            }
        });
    }

    public void changeParkingSpace(String type, String parkingSpacesId, String parkingOrderId) {
        // The three string ids go to the model unchanged. Success hands the RentDetailBean to
        // changeSuccess; failure only toasts and leaves the activity open.
        addSubscription(mCarPlaceDetailModel.changeParkingSpace(type, parkingSpacesId, parkingOrderId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(RentDetailBean rentDetailBean) {
                getV().changeSuccess(rentDetailBean);
            }
        });
    }


    /**
     * 获取锁车位列表
     *
     * @param carParkId
     */
    public void getParkingSpacesList(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // Unlike the detail loads, a failed list request shows nothing and leaves the activity
        // open.
        addSubscription(mCarPlaceDetailModel.getParkingSpacesList(carParkId + ""), new ApiSubscriber<List<CarPlaceDetail>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<CarPlaceDetail> bean) {
                getV().onLoadPlaceParkList(bean);
            }
        });
    }

    /**
     * 通过id获取锁车位详情
     */
    public void getCarPlaceDetailData(String str) {
        Log.d(TAG, "getCarPlaceDetailData str: " + str);
        // Success and failure are handled as in the numeric overload, but the id string is passed
        // to ParkingSpacesDetailById as it is.
        addSubscription(mCarPlaceDetailModel.ParkingSpacesDetailById(str), new ApiSubscriber<CarPlaceDetail>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
                getV().finish();
            }

            @Override
            public void onNext(CarPlaceDetail bean) {
                getV().onLoadCarPlaceDetailSuccess(bean);
            }
        });
    }


    public void reqStatue() {
        // Both requests start together and are tracked separately. Either flag may be set first,
        // and a failed request leaves its flag unset.
        addSubscription(HttpRequest.getApiService().isHaveUnpaidOrder()
                .compose(XApi.getScheduler()), new ApiSubscriber<HaveUnpaidOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(HaveUnpaidOrderBean haveUnpaidOrderBean) {
                        // Any flag other than 0, for example 1, counts as having an unpaid order.
                        if (haveUnpaidOrderBean.getFlag() == 0) {
                            getV().setNotPayOrder(false);
                        } else {
                            getV().setNotPayOrder(true);
                        }
                    }
                });

        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {
                // Any nonzero value counts as the deposit having been paid.
                if (userBean.getIsPayParkingDeposit() == 0) {
                    getV().setPayDeposit(false);
                } else {
                    getV().setPayDeposit(true);
                }
            }
        });

    }


    /**
     * 获取未支付订单
     *
     * @param token
     * @param type
     */
    public void onLoadTenantOrderData(String token, final String type) {
        // Builds the authorization value; a token abc becomes "token abc".
        String authorization = "token " + token;
        addSubscription(mTenantOrderModel.getTenantOrderData(authorization, type), new ApiSubscriber<TenantOrderBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(TenantOrderBean tenantOrderBean) {
                // type must not be null. Responses for any type other than "1" are ignored.
                if (type.equals("1") && !tenantOrderBean.getMyParkingOrderVO().isEmpty()) {
                    // Only the first order is passed on; an empty list passes nothing.
                    getV().getUnpaidOrder(tenantOrderBean.getMyParkingOrderVO().get(0));
                }
            }
        });
    }

    public void getAddressInfoAndOpenNavigation() {
        // Unlike the other requests, this location stream is subscribed directly rather than
        // through addSubscription. Each emitted location opens navigation from its latitude and
        // longitude.
        LocationServer.getLocationInfo()
                .compose(XApi.<AMapLocation>getScheduler())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation aMapLocation) throws Exception {
                        getV().openNavigation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                });
    }

}
