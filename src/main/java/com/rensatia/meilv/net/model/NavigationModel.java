/*
 * Declares route, target and entry-point lookups for a car park, each emitting its parsed result
 * through an RxJava Flowable.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.bean.ParkEntranceBean;
import com.rensatia.meilv.net.bean.ParkFindtargetBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Query;

public interface NavigationModel {
    Flowable<LinesBean> getroute(@Query("carParkId") String carParkId, @Query("point1") String point1, @Query("point2") String point2);

    Flowable<BaseBean> findtarget(@Query("parkingOrderId") String parkingOrderId);
    /**
     * findtarget and findtargetroom take the same order id but differ in result type: BaseBean
     * versus ParkFindtargetBean.
     */
    Flowable<ParkFindtargetBean> findtargetroom(@Query("parkingOrderId") String parkingOrderId);

    Flowable<List<ParkEntranceBean>> getpoint(@Query("carParkId") String carParkId,@Query("type") String type);


}
