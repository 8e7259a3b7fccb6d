/*
 * Presenter for the parking-space rental detail screen. It connects model requests and location
 * lookups to the view it gets from getV(). Each network method hands a model observable to
 * addSubscription with an ApiSubscriber: onNext forwards the bean to a view callback, and onFail
 * reports the failure to the view. onCalculParkingCost works out the fee locally from timestamps.
 * It rounds partial hours up and adds overtime hours once the current time is past the order end.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.model.NavigationModel;
import com.rensatia.meilv.net.model.RentDetailModel;
import com.rensatia.meilv.net.model.impl.NavigationModelImpl;
import com.rensatia.meilv.net.model.impl.RentDetailModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.utils.DateUtils;

import io.reactivex.functions.Consumer;

public class RentDetailPresent extends BasePresent<RentDetailActivity> {
    /**
     * mRentDetailModel serves the detail, cancel, owner-detail and urge-to-leave requests, while
     * navigationModel serves only findtarget.
     */
    private RentDetailModel mRentDetailModel = new RentDetailModelImpl();
    private NavigationModel navigationModel = new NavigationModelImpl();

    public void reqLocationData() {
        LocationServer.getLocationInfo().subscribe(new Consumer<AMapLocation>() {
            @Override
            public void accept(AMapLocation aMapLocation) throws Exception {
                // Both the view and the location are null-checked before the address is passed on,
                // so a null location is silently ignored.
                if (getV() != null && aMapLocation != null) {
                    getV().initLocationData(aMapLocation.getAddress());
                }
            }
        });
    }


    /**
     * 获取租用车位详情(租客)
     */
    public void onLoadRentDetailData(String parkingOrderId) {
        addSubscription(mRentDetailModel.getRentDetailData(parkingOrderId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                // A failed tenant detail load dismisses the loading dialog with the error message
                // and leaves the screen open, unlike onLoadMasterRentDetail.
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(RentDetailBean rentDetailBean) {
                getV().onLoadRentDetailDataSuccess(rentDetailBean);
            }
        });
    }


    /**
     * 取消租用车位(租客)
     */
    public void onCancelRent(int parkingOrderId) {
        addSubscription(mRentDetailModel.onCancelRentDetailData(parkingOrderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                // On success the toast comes before onCancelRentSuccess; a failure only toasts the
                // server message.
                getV().toastShow("取消租用成功");
                getV().onCancelRentSuccess();
            }
        });
    }


    /**
     * 获取我的的车位详情(车主)
     */
    public void onLoadMasterRentDetail(int parkingSpacesId) {
        addSubscription(mRentDetailModel.onLoadMasterRentDetail(parkingSpacesId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
                // The owner detail screen closes itself when its data cannot be loaded, right
                // after the dialog is dismissed.
                getV().finish();
            }

            @Override
            public void onNext(RentDetailBean rentDetailBean) {
                getV().onLoadMasterRentDetailSuccess(rentDetailBean);
            }
        });
    }


    /**
     * 计算停车费用
     *
     * @param usedTime         订单应用开始时间
     * @param parkMoney        设置价格
     * @param parkOutTimeMoney 超时费用
     * @param orderEndTime     订单设置结束时间
     * @param endTime          实际结束时间
     */
    public void onCalculParkingCost(long usedTime, double parkMoney, double parkOutTimeMoney, long orderEndTime, long endTime) {
        int h;
        double money;
        // The branch depends on the device clock, not on endTime. Example: 150 minutes from
        // usedTime to orderEndTime gives h=3, and 70 overtime minutes give h=2. With parkMoney 5
        // and parkOutTimeMoney 8 the fee is 15+16=31.
        if (System.currentTimeMillis() > orderEndTime) {
            //当前时间已超过订单结束时间
            int subMinutes = (int) DateUtils.getSubMinutes(orderEndTime, usedTime);
            // Partial hours round up: 61 minutes gives 2 hours and 120 minutes gives exactly 2.
            if (subMinutes % 60 > 0) {
                h = subMinutes / 60 + 1;
            } else {
                h = subMinutes / 60;
            }
            //正常费用
            money = parkMoney * h;
            //超时费用
            subMinutes = (int) DateUtils.getSubMinutes(endTime, orderEndTime);
            if (subMinutes % 60 > 0) {
                h = subMinutes / 60 + 1;
            } else {
                h = subMinutes / 60;
            }
            money += h * parkOutTimeMoney;
        } else {
            //未超过订单结束时间，不计超时费用
            int subMinutes = (int) DateUtils.getSubMinutes(endTime, usedTime);
            if (subMinutes % 60 != 0) {
                h = subMinutes / 60 + 1;
            } else {
                h = subMinutes / 60;
            }
            // With 1–59 minutes the rounding above already yields 1, so this catches a positive
            // interval that getSubMinutes reports as 0 minutes and charges it one hour.
            if (h == 0 && endTime > usedTime) {//如果小于一个小时，也只算一个小时
                h = 1;
            }
            money = parkMoney * h;
        }
        // The double is joined to the unit text, so 31 arrives at the view as "31.0元".
        getV().onCalculParkingCostSuccess(money + "元");
    }


    /**
     * 催促车主离开
     */
    public void onUrgeToLeave(int parkingSpacesId) {
        addSubscription(mRentDetailModel.remindUserLeave(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // The error is ignored and a fixed "urging too often" message is shown with false,
                // whatever the actual failure was.
                getV().disarmLoadingDialog("催促用户离开过于频繁", false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().disarmLoadingDialog("催促成功", true);
            }
        });
    }


    /**
     * 获取当前位置信息，并开启导航
     */
    public void getAddressInfoAndOpenNavigation(final LatLng endLatLng) {
        // XApi's scheduler is composed in before subscribing, unlike reqLocationData. The current
        // position becomes the start LatLng and endLatLng is passed through as the destination.
        LocationServer.getLocationInfo().compose(XApi.<AMapLocation>getScheduler())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation aMapLocation) throws Exception {
                        getV().openNavigation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), endLatLng);
                    }
                });
    }


    public void findtarget(String parkingOrderId) {
        addSubscription(navigationModel.findtarget(parkingOrderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // A failed lookup passes only false to the view; the error itself is dropped.
                getV().findtargetfail(false);
            }

            @Override
            public void onNext(BaseBean bean) {
                getV().findtargetSuccess(bean);
            }
        });
    }
}
