/*
 * Presenter for RentWilDetailActivity. It loads a settlement record through
 * WilOrderModel.settlementRO and hands the WilOrderBean to the view, or finishes the activity on
 * failure. It also holds a local fee calculation that charges started hours at parkMoney and, once
 * the clock passes orderEndTime, overtime hours at parkOutTimeMoney.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.WilOrderModel;
import com.rensatia.meilv.net.model.impl.WilOrderModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentWilDetailActivity;
import com.rensatia.meilv.utils.DateUtils;

public class RentWilDetailPresent extends BasePresent<RentWilDetailActivity> {
    private WilOrderModel wilOrderModel = new WilOrderModelImpl();

    /**
     * 获取租用车位详情(租客)
     */
    public void onLoadWilRentDetail(String id) {
        // The detail is requested via settlementRO, not appointDetail as in RentVirDetailPresent.
        addSubscription(wilOrderModel.settlementRO(id), new ApiSubscriber<WilOrderBean>() {
            @Override
            protected void onFail(NetError error) {
                // Failure closes the screen without any message.
                getV().finish();
            }

            @Override
            public void onNext(WilOrderBean wilDetailBean) {
                getV().onLoadWilRentDetailSuccess(wilDetailBean);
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
        // Example within time: 45 minutes from usedTime to endTime gives 45/60=0, and since
        // 45%60≠0, h=1, so the fee is 1×parkMoney.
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
            // This covers endTime later than usedTime by less than one counted minute, which is
            // billed as a full hour.
            if (h == 0 && endTime > usedTime) {//如果小于一个小时，也只算一个小时
                h = 1;
            }
            money = parkMoney * h;
        }
    }
}
