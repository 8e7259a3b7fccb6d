/*
 * Declares settlement and detail lookup for an appointment id, each emitted through an RxJava
 * Flowable.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.RentVirDetailBean;
import com.rensatia.meilv.net.bean.WilOrderBean;

import io.reactivex.Flowable;

public interface WilOrderModel {

    Flowable<WilOrderBean> settlementRO(String appointmentId);

    Flowable<RentVirDetailBean> appointDetail(String appointmentId);
}
