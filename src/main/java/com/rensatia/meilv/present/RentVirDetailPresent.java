/*
 * Presenter for RentVirDetailActivity. It loads the order detail through
 * WilOrderModel.appointDetail and either passes the bean to the view or closes the screen on
 * failure. onCalculParkingCost uses the same hour-rounding fee rules as the other rental
 * presenters, and getAddressInfoAndOpenNavigation hands the current coordinates to the view.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.RentVirDetailBean;
import com.rensatia.meilv.net.model.WilOrderModel;
import com.rensatia.meilv.net.model.impl.WilOrderModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentVirDetailActivity;
import com.rensatia.meilv.utils.DateUtils;

import io.reactivex.functions.Consumer;

public class RentVirDetailPresent extends BasePresent<RentVirDetailActivity> {
    private WilOrderModel wilOrderModel = new WilOrderModelImpl();

    /**
     * 获取租用车位详情(租客)
     */
    public void onLoadWilRentDetail(String id) {
        // Detail comes from appointDetail keyed by a string id.
        addSubscription(wilOrderModel.appointDetail(id), new ApiSubscriber<RentVirDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                // No message is shown on failure; the activity simply finishes.
                getV().finish();
            }

            @Override
            public void onNext(RentVirDetailBean bean) {
                getV().onLoadVirRentDetailSuccess(bean);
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
        // Overtime is charged only when the device clock is past orderEndTime. Example: 90 booked
        // minutes round to 2 hours at parkMoney, plus 30 overtime minutes rounded to 1 hour at
        // parkOutTimeMoney.
        if (System.currentTimeMillis() > orderEndTime) {
            //当前时间已超过订单结束时间
            int subMinutes = (int) DateUtils.getSubMinutes(orderEndTime, usedTime);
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
            // A positive interval that comes out as 0 whole minutes is still charged as one hour.
            if (h == 0 && endTime > usedTime) {//如果小于一个小时，也只算一个小时
                h = 1;
            }
            money = parkMoney * h;
        }
    }




    /**
     * 获取当前位置信息，并开启导航
     */
    public void getAddressInfoAndOpenNavigation() {
        // The location is received on XApi's scheduler, and only raw latitude and longitude go to
        // the view; no destination is passed from here.
        LocationServer.getLocationInfo().compose(XApi.<AMapLocation>getScheduler())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation aMapLocation) throws Exception {
                        getV().openNavigation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                });
    }
}
