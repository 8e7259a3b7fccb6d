/*
 * Declares parking-space requests, each returning an RxJava Flowable. They cover detail lookups by
 * space id, virtual space id or car code, a status query, and number or space lists for a lot or
 * place. changeParkingSpace takes a car code, a target space and a video id and yields a
 * RentDetailBean. Every identifier is passed as a String.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.AddBean;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.SixPlaceBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CarPlaceDetailModel {
    /**
     * 获取车位详情请求接口
     * @param carPlaceId    车位Id
     * @return
     */
    Flowable<CarPlaceDetail> getCarPlaceDetail(String carPlaceId);

    Flowable<RentDetailBean> changeParkingSpace(String carCode, String parkingSpacesId, String videoId);

    Flowable<CarPlaceDetail> virtualSpaceDetail(String virtualSpaceId);

    Flowable<CarPlaceNoLockBean> getCarPlaceNoLockDetail(String carPlaceId);

    /**
     * Returns an AddBean rather than a detail bean, so callers read its result differently from
     * the lookups around it.
     */
    Flowable<AddBean> CarPlaceStatus(String carPlaceId);

    Flowable<CarPlaceDetail> ParkingSpacesDetailById(String parkingSpacesId);

    Flowable<CarPlaceNoLockBean> getRoadLockDetail(String carCode);

    //获取车位号列表
    Flowable<List<SixPlaceBean>> getSixPlace(String placeId);

    Flowable<List<CarPlaceDetail>> getParkingSpacesList(String parkingLotId);

    Flowable<List<CarPlaceDetail>> getVirtualSpacesList(String placeId);
}
