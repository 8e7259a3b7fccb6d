/*
 * Declares a top-up by amount and payType and a withdrawal of a balance, each emitting through an
 * RxJava Flowable.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.bean.WithdrawBean;

import io.reactivex.Flowable;

public interface RechargeModel {

    /**
     * These recharge codes differ from the PayOrderModel ones: WeChat is 40 here but 41 or 42
     * there.
     */
    int TYPE_WECAT = 40;

    int TYPE_ALIPAY = 20;


    Flowable<PayBean> recharge(Double losePrice, Integer payType);

    Flowable<WithdrawBean> withdraw(Double balance);
}
