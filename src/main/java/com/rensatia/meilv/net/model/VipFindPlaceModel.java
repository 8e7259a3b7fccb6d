/*
 * Declares the VIP parking-space calls, each returning an RxJava Flowable. Every method except
 * updateParkingTime has the same signature in MasterFindPlaceModel.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.UpDateParkingTimeBean;
import com.rensatia.meilv.net.bean.VipParkBean;

import io.reactivex.Flowable;

import java.util.List;

public interface VipFindPlaceModel {

    Flowable<List<VipParkBean>> myParkingSpaces();

    Flowable<MasterFindPlaceBean> onLoadMasterCarPlaceData(int parkId);

    /**
     * Unlike the MasterFindPlaceModel version, takes no type argument.
     */
    Flowable<UpDateParkingTimeBean> updateParkingTime(int orderId, int timeNum, String startTime, String endTime);

    Flowable<BaseBean> masterUpParkingSpaces(Integer spaceId);

    Flowable<BaseBean> masterDownParkingSpaces(Integer spaceId);

    Flowable<BaseBean> getQueryLockState(int spaceId);

    /**
     * The success calls emit an untyped Object.
     */
    Flowable<Object> getMasterUpSuccess(Integer spaceId);
    Flowable<Object> getMasterDownSuccess(Integer spaceId);

    Flowable<List<MasterFindPlaceBean>> onLoadMasterCarPlaceDatas();
}
