/*
 * Fetches parking places near a given position and passes the list to ParkListActivity. Request
 * failures trigger no callback.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.model.FindPlaceModel;
import com.rensatia.meilv.net.model.impl.FindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.ParkListActivity;

import io.reactivex.Flowable;

import java.util.List;

public class ParkListPresent extends BasePresent<ParkListActivity> {
    private FindPlaceModel mFindPlaceModel = FindPlaceModelImpl.getInstance();

    public void getNearbyCarPlace(String token,
                                  final double longitude,
                                  final double latitude) {
        // The model receives the token with "token " in front, e.g. abc is sent as "token abc",
        // followed by longitude, then latitude.
        Flowable<List<CarPlaceBean>> carPlaceList = mFindPlaceModel.getNearbyCarPlace("token " + token, longitude, latitude);
        addSubscription(carPlaceList, new ApiSubscriber<List<CarPlaceBean>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<CarPlaceBean> bean) {
                // The list is handed over as received, including an empty list when the response
                // holds no places.
                getV().onGetNearbyCarPlaceSuccess(bean);
            }
        });
    }
}
