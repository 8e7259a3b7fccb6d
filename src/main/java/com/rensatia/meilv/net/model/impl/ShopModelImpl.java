/*
 * Runs shop and admin queries on the shared API service, each forwarding its arguments unchanged
 * and returning the service's Flowable. A private constructor plus getInstance keeps one lazily
 * created instance. All methods but adminCouponList compose both XApi's scheduler and API
 * transformers. adminCouponList, whose result is a List of beans rather than a single bean,
 * composes only the scheduler.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.AdminCouponListBean;
import com.rensatia.meilv.net.bean.AdminDetailBean;
import com.rensatia.meilv.net.bean.AdminLiveListBean;
import com.rensatia.meilv.net.bean.HotAdminListBean;
import com.rensatia.meilv.net.bean.HotShopBean;
import com.rensatia.meilv.net.model.ShopModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

import java.util.List;

public class ShopModelImpl implements ShopModel {
    private static ShopModel shopModel;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ShopModelImpl() {
    }

    /**
     * Builds the instance on first use; every later call returns the same object.
     */
    public static ShopModel getInstance() {
        if (shopModel == null) {
            shopModel = new ShopModelImpl();
        }
        return shopModel;
    }

    @Override
    public Flowable<HotShopBean> hotShop(Integer clazzType, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .hotShop(clazzType, page, size)
                .compose(XApi.<HotShopBean>getScheduler())
                .compose(XApi.<HotShopBean>getApiTransformer());
    }

    @Override
    public Flowable<HotAdminListBean> hotAdminList(Double longitude, Double latitude) {
        return HttpRequest.getApiService()
                .hotAdminList(longitude, latitude)
                .compose(XApi.<HotAdminListBean>getScheduler())
                .compose(XApi.<HotAdminListBean>getApiTransformer());
    }

    @Override
    public Flowable<AdminLiveListBean> adminLiveList(Integer adminId, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .adminLiveList(adminId, page, size)
                .compose(XApi.<AdminLiveListBean>getScheduler())
                .compose(XApi.<AdminLiveListBean>getApiTransformer());
    }

    @Override
    public Flowable<AdminDetailBean> adminDetail(Integer adminId) {
        return HttpRequest.getApiService()
                .adminDetail(adminId)
                .compose(XApi.<AdminDetailBean>getScheduler())
                .compose(XApi.<AdminDetailBean>getApiTransformer());
    }

    @Override
    public Flowable<List<AdminCouponListBean>> adminCouponList(Integer adminId) {
        return HttpRequest.getApiService()
                .adminCouponList(adminId)
                .compose(XApi.<List<AdminCouponListBean>>getScheduler());
    }
}
