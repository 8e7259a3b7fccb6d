/*
 * Handles deposit and parking payments through a shared instance created on first call. payDeposit
 * and getDeposit each map to one service call, and payParking chooses between the coupon and
 * no-coupon service methods based on myCouponId. All calls compose the scheduler and API
 * transformers.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.PayOrderInfo;
import com.rensatia.meilv.net.bean.PayParkingBean;
import com.rensatia.meilv.net.model.PayOrderModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

/**
 * 支付订单
 */
public class PayOrderModelImpl implements PayOrderModel {

    private static PayOrderModel mPayOrderModel;

    private PayOrderModelImpl() {
    }

    /**
     * Single null check without a lock, like MessageModelImpl.
     */
    public static PayOrderModel getInstance() {
        if (mPayOrderModel == null) {
            mPayOrderModel = new PayOrderModelImpl();
        }
        return mPayOrderModel;
    }

    /**
     * Calls the service method onLoadPayOrderInfo with type and money, where money is an int here
     * but a Double in the parking payments.
     */
    @Override
    public Flowable<PayOrderInfo> payDeposit(int type, int money) {
        return HttpRequest.getApiService()
                .onLoadPayOrderInfo(type, money)
                .compose(XApi.<PayOrderInfo>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    @Override
    public Flowable<DepositBean> getDeposit() {
        return HttpRequest.getApiService()
                .getDeposit()
                .compose(XApi.<DepositBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * A coupon id of 0 or less selects payParkingNoCoupon(type, money, busId); for example 0 sends
     * no coupon, while 15 calls payParking with 15. A null myCouponId throws NullPointerException
     * when it is unboxed for the comparison.
     */
    @Override
    public Flowable<PayParkingBean> payParking(Integer type, Double money, Integer myCouponId, Integer busId) {
        if (myCouponId <= 0) {
            return HttpRequest.getApiService()
                    .payParkingNoCoupon(type, money, busId)
                    .compose(XApi.<PayParkingBean>getScheduler())
                    .compose(XApi.getApiTransformer());
        } else {
            return HttpRequest.getApiService()
                    .payParking(type, money, myCouponId, busId)
                    .compose(XApi.<PayParkingBean>getScheduler())
                    .compose(XApi.getApiTransformer());
        }
    }

    /**
     * Calls payWilNoCoupon with type, money and busId, with no branch on myCouponId.
     */
    @Override
    public Flowable<PayParkingBean> payWil(Integer type, Double money, Integer myCouponId, Integer busId) {
        return HttpRequest.getApiService()
                .payWilNoCoupon(type, money, busId)
                .compose(XApi.<PayParkingBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }
}
