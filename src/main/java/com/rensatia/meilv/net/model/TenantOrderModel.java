/*
 * Declares tenant order calls via RxJava Flowable: one order by id and status, the space numbers
 * in a park, the user's order list, and a list filtered by status.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.MyOrderBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface TenantOrderModel {

    /**
     * Both orderId and status are Strings here, not the int codes used in OperationCarPlaceModel.
     */
    Flowable<TenantOrderBean> getTenantOrderData(String orderId,String status);

    Flowable<List<CarPlaceBean>> getParkingSpaceNumber(String parkId);

    Flowable<MyOrderBean> getmyOrderList();

    Flowable<TenantOrderBean> myRgOrderList(String status);

}
