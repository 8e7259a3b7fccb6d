/*
 * Declares one call that loads order data for the given park id and emits it as a MasterOrderBean
 * through an RxJava Flowable.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.MasterOrderBean;

import io.reactivex.Flowable;

public interface MasterOrderModel {

    Flowable<MasterOrderBean> onLoadMasterOrderData(int parkId);
}
