/*
 * Declares the parking flow's calls, each as an RxJava Flowable: checking for an existing order, a
 * space's detail, cancelling, entering by car number, creating an order for a space and duration,
 * and refreshing a park.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.CancelOrderBean;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.EnterBean;
import com.rensatia.meilv.net.bean.ParkingCarPlaceDetail;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.bean.ParkingRefreshBean;

import io.reactivex.Flowable;

public interface ParkingModel {

    /**
     * IsParkingOrder starts with a capital letter, unlike its siblings; implementations must match
     * that exact name.
     */
    Flowable<ParkingOrderBean> IsParkingOrder();
    Flowable<ParkingCarPlaceDetail> parkingDetail(int spaceId);
    Flowable<CancelOrderBean> cancelParkingOrder(int spaceId);
    Flowable<EnterBean> enter(String carNo);

    Flowable<CareteOrderBean> careteParkingOrder(String carNo, int spaceId, int duration);

    Flowable<ParkingRefreshBean> refreshParking(int parkId);
}
