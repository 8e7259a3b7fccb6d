/*
 * Builds a visitor-appointment request and passes it to the shared API service, returning the
 * service's Flowable. getInstance creates one instance on the first call and returns it on later
 * calls. The method packs its seven arguments into a RequestBodyParam, calls webApVisitAdd, and
 * then applies the XApi scheduler transformer followed by the API transformer.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.VisitorApplyModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class ApplyVisitorModelImpl implements VisitorApplyModel {

    /**
     * Holds the shared instance. It stays null until getInstance first runs.
     */
    private static VisitorApplyModel visitorApplyModel = null;

    public static VisitorApplyModel getInstance() {
        if (visitorApplyModel == null) {
            visitorApplyModel = new ApplyVisitorModelImpl();
        }
        return visitorApplyModel;
    }

    @Override
    public Flowable<BaseBean> webApVisitAdd(String carParkId, int appointmentType, int type, String startTime, String endTime, String remarks,String carCode) {
        // Each argument goes to addParam under a fixed key with no checks here, so validating the
        // times and ids is left to the caller or the server.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("carParkId", carParkId);
        requestBodyParam.addParam("appointmentType", appointmentType);
        requestBodyParam.addParam("type", type);
        requestBodyParam.addParam("startTime", startTime);
        requestBodyParam.addParam("endTime", endTime);
        requestBodyParam.addParam("remarks", remarks);
        requestBodyParam.addParam("carCode", carCode);
        return HttpRequest.getApiService()
                .webApVisitAdd(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
