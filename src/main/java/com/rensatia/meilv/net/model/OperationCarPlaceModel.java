/*
 * Declares the calls for an order in progress on a parking space, each returning an RxJava
 * Flowable. They cover loading it, changing the space with a reason, up and down calls on the
 * space with their success confirmations, the lock-state query, a notification and settlement.
 * orderId and spaceId are boxed Integers throughout.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.net.bean.RentDetailBean;

import io.reactivex.Flowable;

public interface OperationCarPlaceModel {

    /**
     * Order status codes run from 1 to 5; they are plain int constants, so the types here do not
     * stop any other value.
     */
    int STATUS_IN_LOCK = 1;//待锁定入场中
    int STATUS_IN_SERVER = 2;//服务中
    int STATUS_IN_CANLE = 3;//取消
    int STATUS_IN_COMPLETE = 4;//结束
    int STATUS_IN_EXCEED = 5;//超时

    Flowable<OperationCarPlaceDataBean> onOperationCarPlace();

    Flowable<RentDetailBean> changeParkingSpace(String orderId, String userId, String reason);

    Flowable<BaseBean> downParkingSpaces(Integer orderId, Integer spaceId);

    Flowable<BaseBean> upParkingSpaces(Integer orderId, Integer spaceId);

    Flowable<BaseBean> getQueryLockState(Integer spaceId);


    /**
     * Like the other success calls, these emit an untyped Object.
     */
    Flowable<Object> getUpSuccess(Integer orderId, Integer spaceId);
    Flowable<Object> getDownSuccess(Integer orderId, Integer spaceId);

    /**
     * parkingSpaceId is a String here, while the other methods take spaceId as an Integer.
     */
    Flowable<BaseBean> btContNotif(String parkingSpaceId, Integer status);

    Flowable<Object> stmnocrol(Integer orderId, Integer spaceId);

    Flowable<Object> settlement(Integer orderId, Integer spaceId);
}
