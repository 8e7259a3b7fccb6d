/*
 * Loads the details of a visitor-facing parking space, both the locked and the no-lock kind, for
 * CarPlaceVisiterDetailActivity. It also loads the space list, the user's unpaid-order and deposit
 * flags, and the current tenant order. Each request is registered with addSubscription, and its
 * result goes back to the view through getV(). The failure paths differ. A failed detail load by
 * number or by string id calls the view's to1(). A failed no-lock load finishes the activity. All
 * other failures are ignored.
 */
package com.rensatia.meilv.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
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
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVisiterDetailActivity;

import java.util.List;

/*车位详情*/
public class CarPlaceVisitorDetailPresent extends BasePresent<CarPlaceVisiterDetailActivity> {
    /**
     * Shared user model, read only by reqStatue for the deposit flag.
     */
    private UserModel userModel = UserModelImpl.getInstance();
    private static final String TAG = "CarPlaceDetailPresent";

    /**
     * Shared car-place model used by every detail and list request in this presenter.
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
        // The id is sent as text, so 7 becomes "7". This path uses the standard getCarPlaceDetail
        // endpoint, not a virtual-space one.
        addSubscription(mCarPlaceDetailModel.getCarPlaceDetail("" + carParkId),
                new ApiSubscriber<CarPlaceDetail>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().toastShow(error.getMessage());
                        // A failure toasts the message and then calls the view's to1() rather than
                        // closing the screen.
                        getV().to1();
                    }

                    @Override
                    public void onNext(CarPlaceDetail bean) {
                        // The loading dialog is dismissed before the data is handed over, but only
                        // on this int-id success path. The string-id overload does not dismiss it.
                        getV().disarmLoadingDialog();
                        getV().onLoadCarPlaceDetailSuccess(bean);
                    }
                });

    }


    public void getParkingSpacesList(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // Failures are ignored, so onLoadPlaceParkList is called only when the list arrives.
        addSubscription(mCarPlaceDetailModel.getParkingSpacesList("" + carParkId),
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
     * Chosen by overload resolution for a String argument. It fetches by space id through
     * ParkingSpacesDetailById and shares the int version's failure handling.
     */
    public void getCarPlaceDetailData(String parkingSpacesId) {
        Log.d(TAG, "getCarPlaceDetailData str: " + parkingSpacesId);
        addSubscription(mCarPlaceDetailModel.ParkingSpacesDetailById(parkingSpacesId),
                new ApiSubscriber<CarPlaceDetail>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().toastShow(error.getMessage());
                        getV().to1();
                    }

                    @Override
                    public void onNext(CarPlaceDetail bean) {

                        getV().onLoadCarPlaceDetailSuccess(bean);
                    }
                });

    }

    /**
     * Fires two requests that finish in any order. One sets the unpaid-order flag and the other
     * sets the deposit flag.
     */
    public void reqStatue() {
        addSubscription(HttpRequest.getApiService()
                        .isHaveUnpaidOrder()
                        .compose(XApi.<HaveUnpaidOrderBean>getScheduler()),
                new ApiSubscriber<HaveUnpaidOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(HaveUnpaidOrderBean haveUnpaidOrderBean) {
                        // A flag of 0 maps to false, and every other value maps to true.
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
                // An isPayParkingDeposit of 0 means not paid, and any non-zero value means paid.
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
        // The authorization value is built as "token " plus the raw token.
        String authorization = "token " + token;
        addSubscription(mTenantOrderModel.getTenantOrderData(authorization, type),
                new ApiSubscriber<TenantOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(TenantOrderBean tenantOrderBean) {
                        // Only type "1" with a non-empty list is handled, and the first order in
                        // the list is passed on as the unpaid order.
                        if (type.equals("1") && !tenantOrderBean.getMyParkingOrderVO().isEmpty()) {
                            getV().getUnpaidOrder(tenantOrderBean.getMyParkingOrderVO().get(0));
                        }

                    }
                });
    }

    /***
     * 得到车位详情（无锁）
     * @param carParkId
     */
    public void getCarPlaceNoLockDetailData(int carParkId) {
        Log.d(TAG, "getCarPlaceDetailData: " + carParkId);
        // Loads the no-lock variant into a CarPlaceNoLockBean and delivers it through a separate
        // view callback.
        addSubscription(mCarPlaceDetailModel.getCarPlaceNoLockDetail("" + carParkId),
                new ApiSubscriber<CarPlaceNoLockBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Unlike the other detail loads, a failure here finishes the activity
                        // after the toast.
                        getV().toastShow(error.getMessage());
                        getV().finish();

                    }

                    @Override
                    public void onNext(CarPlaceNoLockBean bean) {
                        getV().onLoadCarPlaceNolockDetailSuccess(bean);
                    }
                });


    }


}
