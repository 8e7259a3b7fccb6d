/*
 * Requests deposit data, a deposit return and a findBkDeposit lookup from the shared API service
 * through one instance created on first use. Each method composes XApi's scheduler transformer and
 * then its API transformer onto the service's Flowable.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.model.DepositRechargeModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

public class DepositRechargeModelImpl implements DepositRechargeModel {
    private DepositRechargeModelImpl() {
    }

    /**
     * Because this field is public, code outside the class can read or assign it. getInstance
     * returns whatever it holds unless it is null.
     */
    public static DepositRechargeModel depositRechargeModel = null;

    public static DepositRechargeModel getInstance() {
        if (depositRechargeModel == null) {
            depositRechargeModel = new DepositRechargeModelImpl();
        }
        return depositRechargeModel;
    }

    @Override
    public Flowable<RechargeBaseBean> onReturnDeposit() {
        return HttpRequest.getApiService()
                .onReturnDeposit()
                .compose(XApi.<RechargeBaseBean>getScheduler())
                .compose(XApi.<RechargeBaseBean>getApiTransformer());
    }

    @Override
    public Flowable<DepositBean> MyDeposit() {
        return HttpRequest.getApiService()
                .MyDeposit()
                .compose(XApi.<DepositBean>getScheduler())
                .compose(XApi.<DepositBean>getApiTransformer());
    }

    @Override
    public Flowable<RechargeBaseBean> findBkDeposit(String num, String appid, String secret) {
        // num, appid and secret are forwarded to the service in that order, with no checks here.
        return HttpRequest.getApiService()
                .findBkDeposit(num, appid, secret)
                .compose(XApi.<RechargeBaseBean>getScheduler())
                .compose(XApi.<RechargeBaseBean>getApiTransformer());
    }
}
