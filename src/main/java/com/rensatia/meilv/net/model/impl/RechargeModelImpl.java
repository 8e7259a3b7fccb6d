/*
 * Sends top-up and withdrawal requests to the shared API service and returns each reply as a
 * Flowable. Each call puts its values into a RequestBodyParam body, then composes XApi's scheduler
 * and API transformers onto the service result. The class keeps no state.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.bean.WithdrawBean;
import com.rensatia.meilv.net.model.RechargeModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class RechargeModelImpl implements RechargeModel {

    @Override
    public Flowable<PayBean> recharge(Double money, Integer type) {
        // The body carries the amount under the key "money" and the kind under "type". These key
        // names are what the service receives.
        RequestBodyParam bodyParam = new RequestBodyParam();
        bodyParam.addParam("money", money);
        bodyParam.addParam("type", type);
        return HttpRequest.getApiService()
                .recharge(bodyParam)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer());

    }

    @Override
    public Flowable<WithdrawBean> withdraw(Double money) {
        RequestBodyParam bodyParam = new RequestBodyParam();
        bodyParam.addParam("money", money);
        return HttpRequest.getApiService()
                .withdraw(bodyParam)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer());
    }

}
