/*
 * Covers a user's parking order: lot detail, checking for an open order, creating, cancelling and
 * refreshing an order, and entering a lot. Creating and cancelling wrap their fields in a request
 * body, while the rest pass ids directly. Every call composes the scheduler and API transformers.
 * The class has a public constructor and no singleton, so each caller makes its own instance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.CancelOrderBean;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.EnterBean;
import com.rensatia.meilv.net.bean.ParkingCarPlaceDetail;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.bean.ParkingRefreshBean;
import com.rensatia.meilv.net.model.ParkingModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

/**
 * 用户停车
 */
public class ParkingModelImpl implements ParkingModel {

    public ParkingModelImpl() {

    }

    @Override
    public Flowable<ParkingCarPlaceDetail> parkingDetail(int parkingLotId) {
        return HttpRequest.getApiService()
                .parkingDetail(parkingLotId)
                .compose(XApi.<ParkingCarPlaceDetail>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Takes no argument and returns the parking-order bean through both transformers.
     */
    @Override
    public Flowable<ParkingOrderBean> IsParkingOrder() {
        return HttpRequest.getApiService()
                .IsParkingOrder()
                .compose(XApi.<ParkingOrderBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Sends carCode, parkingLotId and userId as one body; the method and service names are spelled
     * "carete".
     */
    @Override
    public Flowable<CareteOrderBean> careteParkingOrder(String carCode, int parkingLotId, int userId) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("carCode", carCode);
        params.addParam("parkingLotId", parkingLotId);
        params.addParam("userId", userId);
        return HttpRequest.getApiService()
                .careteParkingOrder(params)
                .compose(XApi.<CareteOrderBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Sends only parkingOrderId, wrapped in a body instead of passed directly as refreshParking
     * does.
     */
    @Override
    public Flowable<CancelOrderBean> cancelParkingOrder(int parkingOrderId) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("parkingOrderId", parkingOrderId);
        return HttpRequest.getApiService()
                .cancelParkingOrder(params)
                .compose(XApi.<CancelOrderBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    @Override
    public Flowable<ParkingRefreshBean> refreshParking(int parkingOrderId) {
        return HttpRequest.getApiService()
                .refreshParking(parkingOrderId)
                .compose(XApi.<ParkingRefreshBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Takes parkingLotId as a String, whereas parkingDetail takes it as an int.
     */
    @Override
    public Flowable<EnterBean> enter(String parkingLotId) {
        return HttpRequest.getApiService()
                .enter(parkingLotId)
                .compose(XApi.<EnterBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }
}
