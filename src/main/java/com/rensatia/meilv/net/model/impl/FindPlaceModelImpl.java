/*
 * Fetches nearby car places by coordinates, and a findApVisit result for one car park, from the
 * shared API service through one instance created on first use. Both calls apply only XApi's
 * scheduler transformer, not its API transformer.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.model.FindPlaceModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

import java.util.List;

public class FindPlaceModelImpl implements FindPlaceModel {

    private FindPlaceModelImpl() {
    };
    private static FindPlaceModelImpl findPlaceModel = null;
    public static FindPlaceModelImpl getInstance() {
        if (findPlaceModel == null) {
            findPlaceModel = new FindPlaceModelImpl();
        }
        return findPlaceModel;
    }

    @Override
    public Flowable<List<CarPlaceBean>> getNearbyCarPlace(String token, double longitude, double latitude) {
        // Longitude goes before latitude in the service call. Both are doubles, so swapped
        // arguments still compile.
        return HttpRequest.getApiService()
                .getNearbyCarPlace(longitude, latitude)
                .compose(XApi.<List<CarPlaceBean>>getScheduler());
    }

    @Override
    public Flowable<RechargeBaseBean> findApVisit(String carParkId) {
        return HttpRequest.getApiService()
                .findApVisit(carParkId)
                .compose(XApi.<RechargeBaseBean>getScheduler());
    }
}
