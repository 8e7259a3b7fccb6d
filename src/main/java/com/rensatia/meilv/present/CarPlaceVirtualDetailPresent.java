/*
 * Loads and shows the detail of a virtual parking space for CarPlaceVirtualDetailActivity. Each
 * request goes through a model or the API service and is registered with addSubscription. Results
 * are pushed back to the view through getV() callbacks. A failed detail load toasts the error and
 * closes the screen, while failed list, status and order requests leave the view untouched. The
 * two detail lookups share one success callback, so the view handles both results the same way.
 * Navigation reads the device location first and then hands the coordinates to the view.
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
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.CarPlaceDetailModel;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.CarPlaceDetailModelImpl;
import com.rensatia.meilv.net.model.impl.TenantOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVirtualDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CarPlaceVirtualDetailPresent extends BasePresent<CarPlaceVirtualDetailActivity> {
    /**
     * Shared user model instance, used only by reqStatue to read the deposit flag.
     */
    private UserModel userModel = UserModelImpl.getInstance();
    private static final String TAG = "CarPlaceDetailPresent";

    /**
     * Shared car-place model behind all three detail and list requests here.
     */
    private CarPlaceDetailModel mCarPlaceDetailModel = CarPlaceDetailModelImpl.getInstance();

    /**
     * 查询车位详情
     * 车位id获取车位详情
     *
     * @param carParkId
     */
    public void getCarPlaceDetailData(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // The int id is turned into a string with "" + carParkId, so 42 is sent as "42". This
        // overload calls the virtual-space endpoint.
        addSubscription(mCarPlaceDetailModel.virtualSpaceDetail("" + carParkId),
                new ApiSubscriber<CarPlaceDetail>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Without valid detail data the screen cannot be shown, so the error is
                        // toasted and the activity finished.
                        getV().toastShow(error.getMessage());
                        getV().finish();
                    }

                    @Override
                    public void onNext(CarPlaceDetail bean) {
                        getV().onLoadCarPlaceDetailSuccess(bean);
                    }
                });

    }


    public void getParkingSpacesList(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // Errors here are swallowed, so on failure the view never gets onLoadPlaceParkList and
        // keeps whatever list it had.
        addSubscription(mCarPlaceDetailModel.getVirtualSpacesList("" + carParkId),
                new ApiSubscriber<List<CarPlaceDetail>>() {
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
     * Java picks this overload when it is given a String. It looks the space up by its own id
     * through ParkingSpacesDetailById. It reports success through the same
     * onLoadCarPlaceDetailSuccess as the int overload.
     */
    public void getCarPlaceDetailData(String parkingSpacesId) {
        Log.d(TAG, "getCarPlaceDetailData str: " + parkingSpacesId);
        addSubscription(mCarPlaceDetailModel.ParkingSpacesDetailById(parkingSpacesId),
                new ApiSubscriber<CarPlaceDetail>() {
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

    /**
     * Starts two independent requests that may finish in either order. Each sets only its own flag
     * on the view, so neither depends on the other.
     */
    public void reqStatue() {
        // The raw API service call gets its threading from XApi.getScheduler here before it is
        // subscribed.
        addSubscription(HttpRequest.getApiService()
                        .isHaveUnpaidOrder()
                        .compose(XApi.<HaveUnpaidOrderBean>getScheduler()),
                new ApiSubscriber<HaveUnpaidOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(HaveUnpaidOrderBean haveUnpaidOrderBean) {
                        // Only a flag of exactly 0 means no unpaid order. Any other value, such as
                        // 1 or 2, sets the flag to true.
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
                // Same mapping as above: 0 means the deposit is unpaid, and any other value means
                // it is paid.
                if (userBean.getIsPayParkingDeposit() == 0) {
                    getV().setPayDeposit(false);
                } else {
                    getV().setPayDeposit(true);
                }
            }
        });
    }

    public TenantOrderModel mTenantOrderModel = TenantOrderModelImpl.getInstance();

    /**
     * 当前订单状态
     */
    public void onLoadTenantOrderData(String token, String type) {
        // The header value is the token prefixed with "token ", so "abc" becomes "token abc".
        String authorization = "token " + token;
        addSubscription(mTenantOrderModel.getTenantOrderData(authorization, type),
                new ApiSubscriber<TenantOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(TenantOrderBean tenantOrderBean) {
                        // Only type "1" with a non-empty list is acted on, and the first order in
                        // the returned list is passed on as the unpaid order. Anything else
                        // returns with no effect on the view.
                        if (type.equals("1") && !tenantOrderBean.getMyParkingOrderVO().isEmpty()) {
                            getV().getUnpaidOrder(tenantOrderBean.getMyParkingOrderVO().get(0));
                        }

                    }
                });
    }

    public void getAddressInfoAndOpenNavigation() {
        // Unlike the other requests, this subscription is not passed to addSubscription. Each
        // location emitted leads to one openNavigation call with that fix's latitude and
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
