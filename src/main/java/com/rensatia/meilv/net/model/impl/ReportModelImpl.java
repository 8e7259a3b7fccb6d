/*
 * Sends a report to the shared API service as a request body holding busId and type under those
 * key names. The returned Flowable gets XApi's scheduler and API transformers, and getInstance
 * returns one lazily created instance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.ReportModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class ReportModelImpl implements ReportModel {
    private static ReportModel reportModel;

    public static ReportModel getInstance() {
        if (reportModel == null) {
            reportModel = new ReportModelImpl();
        }
        return reportModel;
    }

    @Override
    public Flowable<BaseBean> report(Integer busId, Integer type) {
        RequestBodyParam bodyParam = new RequestBodyParam();
        bodyParam.addParam("busId",busId);
        bodyParam.addParam("type",type);

        return HttpRequest.getApiService()
                .report(bodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
