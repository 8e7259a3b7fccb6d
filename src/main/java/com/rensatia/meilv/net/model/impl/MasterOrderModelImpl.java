/*
 * Loads the owner's order data for a given type through a lazily created shared instance. Its
 * single call passes the type to the service and composes the scheduler and API transformers.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.MasterOrderBean;
import com.rensatia.meilv.net.model.MasterOrderModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

/**
 * 车位主订单
 */
public class MasterOrderModelImpl implements MasterOrderModel {

    private static MasterOrderModel mMasterOrderModel;

    private MasterOrderModelImpl() {

    }

    /**
     * Uses the same two-check pattern as MasterFindPlaceModelImpl: an unlocked null check, then a
     * second one under the class lock before constructing.
     */
    public static MasterOrderModel getInstance() {
        if (mMasterOrderModel == null) {
            synchronized (MasterOrderModelImpl.class) {
                if (mMasterOrderModel == null) {
                    mMasterOrderModel = new MasterOrderModelImpl();
                }
            }
        }
        return mMasterOrderModel;
    }

    @Override
    public Flowable<MasterOrderBean> onLoadMasterOrderData(int type) {
        return HttpRequest.getApiService()
                .onLoadMasterOrderData(type)
                .compose(XApi.<MasterOrderBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }
}
