/*
 * Declares deposit and payment calls, each emitting through an RxJava Flowable, along with the
 * payType codes they take.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.PayOrderInfo;
import com.rensatia.meilv.net.bean.PayParkingBean;

import io.reactivex.Flowable;

public interface PayOrderModel {

    /**
     * Three groups of payType codes, DEPOSIT_, WIL_ and PARKING_, each with WECAHT, ALI and MEILV
     * entries. The codes differ per group, so the WeChat entry is 41 in the deposit group but 42
     * in the parking group.
     */
    int DEPOSIT_TYPE_WECAHT = 41;//微信
    int DEPOSIT_TYPE_ALI = 21;//支付宝
    int DEPOSIT_TYPE_MEILV = 60;
    int WIL_TYPE_WECAHT = 46;
    int WIL_TYPE_ALI = 26;
    int WIL_TYPE_MEILV = 66;
    int PARKING_TYPE_WECAHT = 42;//微信
    int PARKING_TYPE_ALI = 22;//支付宝
    int PARKING_TYPE_MEILV = 62;

    Flowable<DepositBean> getDeposit();

    Flowable<PayOrderInfo> payDeposit(int depositId, int payType);
    /**
     * payParking and payWil share one signature and one result type; only the method called
     * differs.
     */
    Flowable<PayParkingBean> payParking(Integer orderId, Double payPrice, Integer payType, Integer couponId);
    Flowable<PayParkingBean> payWil(Integer orderId, Double payPrice, Integer payType, Integer couponId);

}
