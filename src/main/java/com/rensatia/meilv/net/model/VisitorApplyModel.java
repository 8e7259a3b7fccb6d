/*
 * Declares one call that submits a visitor application with name, sex, valid days, phone, car
 * number, park id and remarks, and emits a BaseBean.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;

import io.reactivex.Flowable;

public interface VisitorApplyModel {
    Flowable<BaseBean> webApVisitAdd(String name, int sex, int validday, String mobilePhone, String carNumber, String dukeeParkID, String remarks);
}
