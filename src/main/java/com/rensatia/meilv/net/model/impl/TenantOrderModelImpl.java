/*
 * Runs order and parking-space queries on the shared API service, returning Flowables from one
 * lazily created instance behind getInstance. getTenantOrderData is the only method that composes
 * XApi's API transformer as well as the scheduler. The other three compose just the scheduler.
 * myRgOrderList and getmyOrderList send no arguments to the service.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.MyOrderBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

import java.util.List;

public class TenantOrderModelImpl implements TenantOrderModel {
    private static TenantOrderModel mTenantOrderModel;

    /**
     * Private, so callers must go through getInstance.
     */
    private TenantOrderModelImpl() {
    }

    public static TenantOrderModel getInstance() {
        if (mTenantOrderModel == null) {
            mTenantOrderModel = new TenantOrderModelImpl();
        }
        return mTenantOrderModel;
    }

    @Override
    public Flowable<TenantOrderBean> getTenantOrderData(String authorization, String type) {
        // Only the type string is handed to the service call.
        return HttpRequest.getApiService()
                .getTenantOrderData(type)
                .compose(XApi.<TenantOrderBean>getScheduler())
                .compose(XApi.<TenantOrderBean>getApiTransformer());
    }

    @Override
    public Flowable<TenantOrderBean> myRgOrderList(String authorization) {
        return HttpRequest.getApiService()
                .myRgOrderList()
                .compose(XApi.<TenantOrderBean>getScheduler());
    }

    @Override
    public Flowable<MyOrderBean> getmyOrderList() {
        return HttpRequest.getApiService().getmyOrderList()
                .compose(XApi.<MyOrderBean>getScheduler());

    }

    @Override
    public Flowable<List<CarPlaceBean>> getParkingSpaceNumber(String carParkId) {
        // The carParkId string goes to the service as given, and the reply is emitted as a single
        // List of CarPlaceBean.
        return HttpRequest.getApiService().getParkingSpaceNumber(carParkId)
                .compose(XApi.<List<CarPlaceBean>>getScheduler());
    }
}
