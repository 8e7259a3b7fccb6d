/*
 * Follows and unfollows targets and pages through fan and follow lists, with or without a userId,
 * through one lazily created instance. follow and cancelFollow build the same two-field
 * RequestBodyParam and differ only in the service method they call. The list methods pass their
 * arguments directly. Each method composes XApi's scheduler transformer and then its API
 * transformer.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyFansListBean;
import com.rensatia.meilv.net.bean.MyFollowListBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class FollowModelImpl implements FollowModel {
    private FollowModelImpl() {
    }

    /**
     * Holds the shared instance and is null until getInstance first runs. The private constructor
     * prevents other instances.
     */
    private static FollowModel followModel = null;

    public static FollowModel getInstance() {
        if (followModel == null) {
            followModel = new FollowModelImpl();
        }
        return followModel;
    }

    @Override
    public Flowable<BaseBean> cancelFollow(int toBeFollowId, int type) {
        // toBeFollowId and type are primitive ints, so unlike the Integer-based list methods they
        // can never be null here.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("toBeFollowId", toBeFollowId);
        requestBodyParam.addParam("type", type);
        return HttpRequest.getApiService()
                .cancelFollow(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> follow(int toBeFollowId, int type) {
        // The body is identical to cancelFollow's and only the service endpoint differs, so a
        // change to one body should be matched in the other.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("toBeFollowId", toBeFollowId);
        requestBodyParam.addParam("type", type);
        return HttpRequest.getApiService()
                .follow(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<MyFansListBean> otherMyFansList(Integer userId, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .otherMyFansList(userId, page, size)
                .compose(XApi.<MyFansListBean>getScheduler())
                .compose(XApi.<MyFansListBean>getApiTransformer());
    }

    @Override
    public Flowable<MyFansListBean> myFansList(Integer page, Integer size) {
        return HttpRequest.getApiService()
                .myFansList(page, size)
                .compose(XApi.<MyFansListBean>getScheduler())
                .compose(XApi.<MyFansListBean>getApiTransformer());
    }

    @Override
    public Flowable<MyFollowListBean> otherMyFollowList(Integer userId, Integer type, Integer page, Integer size) {
        // Arguments go to the service as userId, type, page, size. All four are Integer, so a
        // misordered call still compiles.
        return HttpRequest.getApiService()
                .otherMyFollowList(userId, type, page, size)
                .compose(XApi.<MyFollowListBean>getScheduler())
                .compose(XApi.<MyFollowListBean>getApiTransformer());
    }

    @Override
    public Flowable<MyFollowListBean> myFollowList(Integer type, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .myFollowList(type, page, size)
                .compose(XApi.<MyFollowListBean>getScheduler())
                .compose(XApi.<MyFollowListBean>getApiTransformer());
    }
}
