/*
 * Declares visitor and rental calls via RxJava Flowable. They cover listing and adding owners,
 * orders by state, setting a car number, the rental list, and adding an order for a space and time
 * window. They also cover the no-lock space detail, selecting and answering an appointment, and
 * car parks by city.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CarParkBean;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.RentalListBean;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.net.bean.VisitorOrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface VisitorModel {




    //访客预约
    Flowable<List<VisitorListBean>> findownerlist();

    /**
     * sex is the only int among the eight positional arguments, so swapping two String arguments
     * still compiles.
     */
    Flowable<BaseBean> addowner(String name,String  telephone,int sex,String cardNumber,String carNum,String color,String address,String remark);

    Flowable<VisitorOrderBean> orderlist(String state);

    Flowable<VisitorListBean> ownersetCarnum(String ouserId,String carNum,String  color,String remark);

    //租客租赁
    Flowable<List<RentalListBean>> findrentallist();//查找业主和车位,车场

    /**
     * Start and end times are passed as Strings, so the interface fixes no format for them.
     */
    Flowable<VisitorAddSuccBean> owneraddorder(String ouserId,String rfCarParkingLotId,String rfParkingSpaceNumber,String orderxjStartTime2,String orderxjEndTime2);

    Flowable<CarPlaceNoLockBean> getCarPlaceNoLockDetail(String spaceId);

    Flowable<VisitorAddSuccBean> ownerselect(String userId);

    /**
     * The appointment id and status are both Strings.
     */
    Flowable<VisitorAddSuccBean> owneranswer(String appointmentId,String status);


    Flowable<List<CarParkBean>>  getcarparklist(String cityId);




}
