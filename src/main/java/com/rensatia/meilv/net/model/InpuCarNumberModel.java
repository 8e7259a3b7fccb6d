package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.WilOrderBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 输入车牌界面契约
 */

public interface InpuCarNumberModel {
    /**
     * 车位锁定接口
     * @param carPlaceId
     * @param type
     * @return
     */
    Flowable<RentDetailBean> onDefiniteRent(String carPlaceId, String type);

    /**
     * 之前使用的车牌接口
     * @param token
     * @return
     */
    Flowable<List<BeforeUseCarNumber>> onLoadBeforeUseCarNumberData(String token);

    /**
     * carParkId is passed as a String, though the WilOrderBean this returns holds it as an int.
     */
    Flowable<WilOrderBean> findByCarCode(String carCode, String carParkId);

    /**
     * 虚拟车位锁定接口
     * @param token
     * @param carFlag
     * @return
     */
    Flowable<RentDetailBean> definiteRentVir(String token, String carFlag);
}
