/*
 * Nearby-space requests: a list near the given coordinates, filtered by lot type, and a per-lot
 * visit query.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 寻找车位界面契约
 */

public interface FindPlaceModel {
    /**
     * 查附近车位列表
     * @param parkingLotType
     * @param longitude
     * @param latitude
     * @return
     */
    public Flowable<List<CarPlaceBean>> getNearbyCarPlace(String parkingLotType, double longitude, double latitude);

    /**
     * Takes the lot id as a String and yields a RechargeBaseBean, the type
     * CouponModel.findPayMoney also returns.
     */
    Flowable<RechargeBaseBean> findApVisit(String parkingLotId);
}
