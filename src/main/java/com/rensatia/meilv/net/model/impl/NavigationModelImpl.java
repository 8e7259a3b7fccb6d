/*
 * Requests parking navigation data: entrance points, the target of a parking order, and a route
 * between two points. No instance field is kept, so each caller constructs its own. getpoint and
 * getroute compose only the scheduler transformer, while both findtarget calls add an explicitly
 * typed API transformer.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.bean.ParkEntranceBean;
import com.rensatia.meilv.net.bean.ParkFindtargetBean;
import com.rensatia.meilv.net.model.NavigationModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

import java.util.List;

public class NavigationModelImpl implements NavigationModel {
    /**
     * Passes both strings through unchanged, and only the scheduler is composed on the list
     * result.
     */
    @Override
    public Flowable<List<ParkEntranceBean>> getpoint(String carParkId, String type) {
        return HttpRequest.getApiService()
                .getpoint(carParkId,type)
                .compose(XApi.<List<ParkEntranceBean>>getScheduler());
    }

    /**
     * Type-argued getApiTransformer, unlike most calls in the other classes, which let Java infer
     * it.
     */
    @Override
    public Flowable<BaseBean> findtarget(String parkingOrderId) {
        return HttpRequest.getApiService()
                .findtarget(parkingOrderId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<ParkFindtargetBean> findtargetroom(String parkingOrderId) {
        return HttpRequest.getApiService()
                .findtargetroom(parkingOrderId)
                .compose(XApi.<ParkFindtargetBean>getScheduler())
                .compose(XApi.<ParkFindtargetBean>getApiTransformer());
    }

    /**
     * Arguments are forwarded in the order carParkId, point1, point2, so swapping the points
     * changes the request.
     */
    @Override
    public Flowable<LinesBean> getroute(String carParkId, String point1,  String point2) {
        return HttpRequest.getApiService()
                .getroute(carParkId,point1,point2)
                .compose(XApi.<LinesBean>getScheduler());
    }
}
