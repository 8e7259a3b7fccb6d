/*
 * Feeds the detail screen for spaces without a lock. It loads either an ordinary unlocked space or
 * a roadside space into the same CarPlaceNoLockBean view callback, and a failure in either load
 * toasts the message and finishes the activity. reqStatue sends two parallel requests that set the
 * unpaid-order and deposit flags. The unpaid order lookup passes the first pending order on only
 * for type "1". Navigation opens from the current location.
 */
package com.rensatia.meilv.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.HaveUnpaidOrderBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.CarPlaceDetailModel;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.CarPlaceDetailModelImpl;
import com.rensatia.meilv.net.model.impl.TenantOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceNoLockDetailActivity;

import io.reactivex.functions.Consumer;

public class CarPlaceNoLockDetailPresent extends BasePresent<CarPlaceNoLockDetailActivity> {

    private static final String TAG = "CarPlaceDetailPresent";

    private UserModel userModel = UserModelImpl.getInstance();
    private CarPlaceDetailModel mCarPlaceDetailModel = CarPlaceDetailModelImpl.getInstance();

    public TenantOrderModel mTenantOrderModel = TenantOrderModelImpl.getInstance();

    /**
     * 获取未锁车位详情
     *
     * @param carParkId
     */
    public void getCarPlaceDetailData(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // The numeric id is sent as text; 15 becomes "15" and goes to the unlocked space endpoint.
        addSubscription(mCarPlaceDetailModel.getCarPlaceNoLockDetail(carParkId + ""), new ApiSubscriber<CarPlaceNoLockBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
                getV().finish();
            }

            @Override
            public void onNext(CarPlaceNoLockBean bean) {
                getV().onLoadCarPlaceDetailSuccess(bean);
            }
        });
    }

    /**
     * 获取路边车位详情
     *
     * @param carParkId
     */
    public void getRoadLockDetailData(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // Differs from getCarPlaceDetailData only in calling getRoadLockDetail. Both results feed
        // the same onLoadCarPlaceDetailSuccess.
        addSubscription(mCarPlaceDetailModel.getRoadLockDetail(carParkId + ""), new ApiSubscriber<CarPlaceNoLockBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
                getV().finish();
            }

            @Override
            public void onNext(CarPlaceNoLockBean bean) {
                getV().onLoadCarPlaceDetailSuccess(bean);
            }
        });
    }


    public void reqStatue() {
        // Two requests run side by side, and each flag is set when its own answer arrives. A
        // failed request leaves its flag untouched.
        addSubscription(HttpRequest.getApiService().isHaveUnpaidOrder()
                .compose(XApi.getScheduler()), new ApiSubscriber<HaveUnpaidOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(HaveUnpaidOrderBean haveUnpaidOrderBean) {
                        // A flag of 0 means there is no unpaid order; any other value, for example
                        // 1, marks one as present.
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
                // Zero means the deposit is not paid; any nonzero value means it is paid.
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
        // Prefixes the token with "token " to form the authorization value passed to the model.
        String authorization = "token " + token;
        addSubscription(mTenantOrderModel.getTenantOrderData(authorization, type), new ApiSubscriber<TenantOrderBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(TenantOrderBean tenantOrderBean) {
                // type must not be null. For any type other than "1", the response is dropped.
                if (type.equals("1") && !tenantOrderBean.getMyParkingOrderVO().isEmpty()) {
                    // Only the first order is used; an empty list passes nothing.
                    getV().getUnpaidOrder(tenantOrderBean.getMyParkingOrderVO().get(0));
                }
            }
        });
    }

    public void getAddressInfoAndOpenNavigation() {
        // The location stream is subscribed directly rather than through addSubscription. Each
        // emitted location opens navigation from its coordinates.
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
