/*
 * Wraps the rent-detail calls of the shared API service: fetching a rental's or a space's detail,
 * cancelling a rental and reminding a renter to leave. The lookups pass their id straight to the
 * service. The cancel and remind calls first wrap the id in a RequestBodyParam body. Each service
 * Flowable gets XApi's scheduler and API transformers, and getInstance hands out one lazily
 * created instance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.model.RentDetailModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class RentDetailModelImpl implements RentDetailModel {
    private static RentDetailModel mRentDetailModel;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RentDetailModel getInstance() {
        if (mRentDetailModel == null) {
            mRentDetailModel = new RentDetailModelImpl();
        }
        return mRentDetailModel;
    }

    @Override
    public Flowable<RentDetailBean> getRentDetailData(String parkingOrderId) {
        return HttpRequest.getApiService()
                .getRentDetailData(parkingOrderId)
                .compose(XApi.<RentDetailBean>getScheduler())
                .compose(XApi.<RentDetailBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> appointDetail(String id) {
        return null;
    }

    @Override
    public Flowable<BaseBean> onCancelRentDetailData(int parkingOrderId) {
        RequestBodyParam bodyParam = new RequestBodyParam();
        // The id travels in the body under "parkingOrderId", whereas getRentDetailData passes its
        // id as a plain call argument.
        bodyParam.addParam("parkingOrderId", parkingOrderId);
        return HttpRequest.getApiService()
                .onCancelRent(bodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<RentDetailBean> onLoadMasterRentDetail(int parkingSpacesId) {
        return HttpRequest.getApiService()
                .onLoadMasterRentDetailData(parkingSpacesId)
                .compose(XApi.<RentDetailBean>getScheduler())
                .compose(XApi.<RentDetailBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> remindUserLeave(Integer parkingSpacesId) {

        RequestBodyParam bodyParam = new RequestBodyParam();
        // The space id goes into the body under the key "parkingSpacesId" before the request is
        // sent.
        bodyParam.addParam("parkingSpacesId", parkingSpacesId);

        return HttpRequest.getApiService()
                .remindUserLeave(bodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

}
