/*
 * Exposes two order requests, settlementRO and appointDetail. Each forwards an id to the shared
 * API service and composes XApi's scheduler and API transformer on the result. getInstance lazily
 * creates one instance and returns it on every later call.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.RentVirDetailBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.WilOrderModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

public class WilOrderModelImpl implements WilOrderModel {

    /**
     * Held as the interface type and set once, by the first getInstance call.
     */
    private static WilOrderModel wilOrderModel;

    public static WilOrderModel getInstance() {
        if (wilOrderModel == null) {
            wilOrderModel = new WilOrderModelImpl();
        }
        return wilOrderModel;
    }

    @Override
    public Flowable<WilOrderBean> settlementRO(String id) {
        return HttpRequest.getApiService().settlementRO(id)
                .compose(XApi.<WilOrderBean>getScheduler())
                .compose(XApi.<WilOrderBean>getApiTransformer());
    }

    @Override
    public Flowable<RentVirDetailBean> appointDetail(String id) {
        return HttpRequest.getApiService().appointDetail(id)
                .compose(XApi.<RentVirDetailBean>getScheduler())
                .compose(XApi.<RentVirDetailBean>getApiTransformer());
    }

}
