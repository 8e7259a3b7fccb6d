/*
 * Declares the calls behind the owner and member parking-space screens, each returning an RxJava
 * Flowable that emits one parsed response. They cover listing and loading spaces, changing an
 * order's parking time, and up and down calls on a space for the member and master roles. They
 * also cover the lock-state query, the hy member order and its payment, the standard lookup, space
 * forms and a paged car-number list. Callers subscribe to the returned Flowable to get the result.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.HycardBean;
import com.rensatia.meilv.net.bean.MasterCarNumBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.bean.SpacesFormsBean;
import com.rensatia.meilv.net.bean.UpDateParkingTimeBean;
import com.rensatia.meilv.net.bean.VipParkBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MasterFindPlaceModel {

    Flowable<List<VipParkBean>> myParkingSpaces();

    Flowable<MasterFindPlaceBean> onLoadMasterCarPlaceData(int parkId);

    /**
     * Overload of the one-argument load that also sends freshTime; the interface gives that value
     * no default.
     */
    Flowable<MasterFindPlaceBean> onLoadMasterCarPlaceData(int parkId, int freshTime);

    Flowable<UpDateParkingTimeBean> updateParkingTime(int orderId, int timeNum, int type, String startTime, String endTime);

    /**
     * Unlike updateParkingTime, takes a reason instead of a type and emits a plain BaseBean rather
     * than an UpDateParkingTimeBean.
     */
    Flowable<BaseBean> updateParkingTime2(int orderId, int timeNum, String startTime, String endTime,String reason);

    Flowable<BaseBean> memberUpParkingSpaces(Integer spaceId);

    Flowable<BaseBean> memberDownParkingSpaces(Integer spaceId);

    Flowable<BaseBean> masterUpParkingSpaces(Integer spaceId);

    Flowable<BaseBean> masterDownParkingSpaces(Integer spaceId);

    Flowable<BaseBean> getQueryLockState(int spaceId);

    /**
     * The success calls are separate from the up and down requests above and emit an untyped
     * Object, so callers must cast the payload or ignore it.
     */
    Flowable<Object> getMemberUpSuccess(Integer spaceId);
    Flowable<Object> getMemberDownSuccess(Integer spaceId);

    Flowable<Object> getMasterUpSuccess(Integer spaceId);
    Flowable<Object> getMasterDownSuccess(Integer spaceId);

    Flowable<List<MasterFindPlaceBean>> onLoadMasterCarPlaceDatas();

    /**
     * Takes the token as an explicit argument, unlike the space calls above.
     */
    Flowable<HyParkBean> hyfindMember(String token,String mobilePhone);
    Flowable<BaseBean> findMemberOrder(String token);
    /**
     * The two hyaddMemberOrder overloads share a name but differ in shape: this one sends a
     * duration, while the longer one sends start and end times plus contact and car details
     * instead.
     */
    Flowable<HyParkBean> hyaddMemberOrder(String token,String memberId ,int spaceId,double payPrice ,int duration);

    Flowable<HyParkBean> hyaddMemberOrder(String mobilePhone,String name,String startTime,String endTime ,String carNumber ,String remark,String carImg ,String token,String memberId ,int spaceId,double payPrice );

    /**
     * orderId and payType are boxed Integers, so null compiles here where the int parameters above
     * would not.
     */
    Flowable<PayBean> appPayMemberOrder(Integer orderId,Integer payType);

    Flowable<HycardBean> findstandard(String memberId);

    Flowable<SpacesFormsBean> parkingSpacesForms(String parking,String floorCode,String spaceNo);

    Flowable<MasterCarNumBean> getCarNumber(int pageNum,int parkingId);
}
