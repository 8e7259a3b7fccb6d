/*
 * Declares one report call that takes a type code from the constants below and the id of the
 * reported item.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.PUT;

public interface ReportModel {

    /**
     * Values for report's type argument; they are plain ints, so no other value is rejected.
     */
    int REPORT_TYPE_CIRCLE = 1;
    int REPORT_TYPE_LIVE = 2;

    @PUT("/api/report")
    Flowable<BaseBean> report(Integer type, Integer id);
}
