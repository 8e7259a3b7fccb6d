/*
 * Fetches banner lists and single banner details from the shared API service through one lazily
 * created instance. The two methods thread differently: bannerList switches threads with
 * subscribeOn and observeOn directly, while bannerDetail goes through XApi's scheduler and API
 * transformers.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BannerDetailBean;
import com.rensatia.meilv.net.bean.BannerListBean;
import com.rensatia.meilv.net.model.BannerModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BannerModelImpl implements BannerModel {

    private BannerModelImpl() {
    }

    private static BannerModel bannerModel = null;

    public static BannerModel getInstance() {
        if (bannerModel == null) {
            bannerModel = new BannerModelImpl();
        }
        return bannerModel;
    }

    @Override
    public Flowable<List<BannerListBean>> bannerList(Integer type) {
        // The request runs on the io scheduler and results arrive on the Android main thread. No
        // API transformer is applied, so the list reaches the subscriber without passing through
        // getApiTransformer.
        return HttpRequest.getApiService()
                .bannerList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BannerDetailBean> bannerDetail(Integer bannerId) {
        return HttpRequest.getApiService()
                .bannerDetail(bannerId)
                .compose(XApi.<BannerDetailBean>getScheduler())
                .compose(XApi.<BannerDetailBean>getApiTransformer());
    }

}
