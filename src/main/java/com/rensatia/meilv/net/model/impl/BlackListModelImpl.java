/*
 * Adds, removes and pages through blacklist entries by forwarding to the shared API service.
 * getInstance creates the instance on its first call and returns it afterwards. Each of the three
 * methods composes the XApi scheduler transformer before the API transformer onto the service's
 * Flowable.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BlackListPageBean;
import com.rensatia.meilv.net.model.BlackListModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class BlackListModelImpl implements BlackListModel {
    private BlackListModelImpl() {
    }

    /**
     * Holds the shared instance and is null until getInstance first runs. The private constructor
     * keeps other code from creating more instances.
     */
    private static BlackListModel blackListModel = null;

    public static BlackListModel getInstance() {
        if (blackListModel == null) {
            blackListModel = new BlackListModelImpl();
        }
        return blackListModel;
    }

    @Override
    public Flowable<BaseBean> deleteBlackList(Integer id) {
        return HttpRequest.getApiService()
                .deleteBlackList(id)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> addBlackList(Integer id) {
        // deleteBlackList passes the id straight to the service, but adding wraps it in a request
        // body under the key id.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("id", id);
        return HttpRequest.getApiService()
                .addBlackList(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BlackListPageBean> blackListPage(Integer page, Integer size) {
        return HttpRequest.getApiService()
                .blackListPage(page, size)
                .compose(XApi.<BlackListPageBean>getScheduler())
                .compose(XApi.<BlackListPageBean>getApiTransformer());
    }
}
