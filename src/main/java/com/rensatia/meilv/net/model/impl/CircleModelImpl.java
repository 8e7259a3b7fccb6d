/*
 * Wraps the circle-post endpoints of the shared API service. These cover paged feeds by location,
 * own, found and per-user posts, one post's detail, publishing and deleting. A single instance is
 * made on the first getInstance call. Publishing packs its fields into a RequestBodyParam; the
 * other calls pass their arguments directly as service parameters. Every method composes the XApi
 * scheduler transformer and then the API transformer onto the result.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CircleInfoBean;
import com.rensatia.meilv.net.bean.CircleInfoDetailBean;
import com.rensatia.meilv.net.bean.FindCircleInfosBean;
import com.rensatia.meilv.net.bean.IndexCircleInfoListBean;
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;
import com.rensatia.meilv.net.model.CircleModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class CircleModelImpl implements CircleModel {
    private CircleModelImpl() {
    }

    private static CircleModel circleModel = null;

    public static CircleModel getInstance() {
        if (circleModel == null) {
            circleModel = new CircleModelImpl();
        }
        return circleModel;
    }

    @Override
    public Flowable<IndexCircleInfoListBean> indexCircleInfoList(Double longitude, Double latitude, Integer type, Integer page, Integer size) {
        // Arguments go to the service in the order longitude, latitude, type, page, size. Both
        // coordinates are Double, so swapping them still compiles but sends the coordinates
        // transposed.
        return HttpRequest.getApiService()
                .IndexCircleInfoList(longitude, latitude, type, page, size)
                .compose(XApi.<IndexCircleInfoListBean>getScheduler())
                .compose(XApi.<IndexCircleInfoListBean>getApiTransformer());
    }

    @Override
    public Flowable<MyCircleInfoListBean> myCircleInfoList(Integer page, Integer size) {
        return HttpRequest.getApiService()
                .myCircleInfoList(page, size)
                .compose(XApi.<MyCircleInfoListBean>getScheduler())
                .compose(XApi.<MyCircleInfoListBean>getApiTransformer());
    }

    @Override
    public Flowable<FindCircleInfosBean> findCircleInfos(Integer page, Integer size) {
        return HttpRequest.getApiService()
                .findCircleInfos(page, size)
                .compose(XApi.<FindCircleInfosBean>getScheduler())
                .compose(XApi.<FindCircleInfosBean>getApiTransformer());
    }

    @Override
    public Flowable<CircleInfoDetailBean> circleInfoDetail(Integer circleInfoId) {
        return HttpRequest.getApiService()
                .circleInfoDetail(circleInfoId)
                .compose(XApi.<CircleInfoDetailBean>getScheduler())
                .compose(XApi.<CircleInfoDetailBean>getApiTransformer());
    }

    /**
     * Returns the same MyCircleInfoListBean type as myCircleInfoList. The only difference is the
     * extra leading userId argument passed to the service.
     */
    @Override
    public Flowable<MyCircleInfoListBean> OtherCircleInfoList(Integer userId,Integer page, Integer size) {
        return HttpRequest.getApiService()
                .OtherCircleInfoList(userId,page, size)
                .compose(XApi.<MyCircleInfoListBean>getScheduler())
                .compose(XApi.<MyCircleInfoListBean>getApiTransformer());
    }

    @Override
    public Flowable<CircleInfoBean> circleInfo(String address, String content, String image, String title, String video, Double latitude, Double longitude) {
        // Each of the seven fields is added under its own fixed key with no null or empty check
        // here. For example, a post without video still passes its video argument to addParam.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("address", address);
        requestBodyParam.addParam("content", content);
        requestBodyParam.addParam("image", image);
        requestBodyParam.addParam("title", title);
        requestBodyParam.addParam("video", video);
        requestBodyParam.addParam("latitude", latitude);
        requestBodyParam.addParam("longitude", longitude);
        return HttpRequest.getApiService()
                .circleInfo(requestBodyParam)
                .compose(XApi.<CircleInfoBean>getScheduler())
                .compose(XApi.<CircleInfoBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> DeleteCircle(Integer circleId) {
        // Deletion sends only the id as a direct service argument rather than a request body, and
        // the outcome comes back as a BaseBean.
        return HttpRequest.getApiService()
                .DeleteCircle(circleId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
