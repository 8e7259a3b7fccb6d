/*
 * Two stateless queries against the shared API service. hotLiveAndNewPeople takes no arguments.
 * search forwards its text, type, page and size unchanged and in that order. Both results get
 * XApi's scheduler and API transformers composed on before being returned.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.HotLiveAndNewPeopleBean;
import com.rensatia.meilv.net.bean.SearchBean;
import com.rensatia.meilv.net.model.SearchModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

public class SearchModelImpl implements SearchModel {
    @Override
    public Flowable<HotLiveAndNewPeopleBean> hotLiveAndNewPeople() {
        return HttpRequest.getApiService()
                .hotLiveAndNewPeople()
                .compose(XApi.<HotLiveAndNewPeopleBean>getScheduler())
                .compose(XApi.<HotLiveAndNewPeopleBean>getApiTransformer());
    }

    @Override
    public Flowable<SearchBean> search(String search, Integer type, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .search(search, type, page, size)
                .compose(XApi.<SearchBean>getScheduler())
                .compose(XApi.<SearchBean>getApiTransformer());

    }
}
