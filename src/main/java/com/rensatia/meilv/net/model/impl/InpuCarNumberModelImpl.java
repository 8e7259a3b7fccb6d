/*
 * Groups four car-number requests against the shared API service and returns each as a Flowable
 * through the InpuCarNumberModel interface. Two methods build a RequestBodyParam holding carCode
 * and id, one passes carCode and carParkId directly, and the first calls the service with no
 * arguments. The last three apply the XApi scheduler and API transformers, while the first sets
 * its threads with plain RxJava schedulers instead.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.InpuCarNumberModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InpuCarNumberModelImpl implements InpuCarNumberModel {
    private static  InpuCarNumberModel mInpuCarNumberModel;
    public static  InpuCarNumberModel getInstance() {
        if (mInpuCarNumberModel == null)
        {
            mInpuCarNumberModel =  new InpuCarNumberModelImpl();
        }
        return mInpuCarNumberModel;
    }
    @Override
    public Flowable<List<BeforeUseCarNumber>> onLoadBeforeUseCarNumberData(String token) {
        // Subscribes on the RxJava io scheduler and delivers results on the Android main thread;
        // no XApi API transformer is applied, so the list reaches subscribers without that step.
        return  HttpRequest.getApiService()
                .getBeforeUserCarNumberData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<RentDetailBean> onDefiniteRent(String carCode, String id) {
        // Builds the same carCode and id body as definiteRentVir; the two differ only in which
        // service method receives it.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("carCode",carCode);
        requestBodyParam.addParam("id",id);
        return   HttpRequest.getApiService()
                .onDefiniteRent(requestBodyParam)
                .compose(XApi.<RentDetailBean>getScheduler())
                .compose(XApi.<RentDetailBean>getApiTransformer());
    }

    @Override
    public Flowable<WilOrderBean> findByCarCode(String carCode, String carParkId) {
        // Passes carCode and carParkId to the service as separate arguments rather than inside a
        // request body.
        return HttpRequest.getApiService()
                .findByCarCode(carCode,carParkId)
                .compose(XApi.<WilOrderBean>getScheduler())
                .compose(XApi.<WilOrderBean>getApiTransformer());
    }

    @Override
    public Flowable<RentDetailBean> definiteRentVir(String carCode, String id) {
        // Same two-key body as onDefiniteRent, sent to the definiteRentVir service method instead,
        // with the same RentDetailBean result type.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("carCode",carCode);
        requestBodyParam.addParam("id",id);
        return   HttpRequest.getApiService()
                .definiteRentVir(requestBodyParam)
                .compose(XApi.<RentDetailBean>getScheduler())
                .compose(XApi.<RentDetailBean>getApiTransformer());
    }
}
