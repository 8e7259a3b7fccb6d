/*
 * Declares rent-detail calls, each via an RxJava Flowable: loading detail by a String or an int
 * id, cancelling, appointment detail, and reminding a user to leave a space.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.RentDetailBean;

import io.reactivex.Flowable;

public interface RentDetailModel {

    Flowable<RentDetailBean> getRentDetailData(String parkingId);

    Flowable<RentDetailBean> onLoadMasterRentDetail(int parkId);

    Flowable<BaseBean> onCancelRentDetailData(int parkId);

    Flowable<BaseBean> appointDetail(String parkId);

    Flowable<BaseBean> remindUserLeave(Integer spaceId);
}
