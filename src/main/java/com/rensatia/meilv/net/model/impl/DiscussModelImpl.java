/*
 * Loads further replies and posts comments or replies by forwarding to the shared API service
 * through one lazily created instance. MoreReply applies only XApi's scheduler transformer.
 * discuss and reply build a RequestBodyParam and add the API transformer as well. discuss is the
 * only method whose body depends on an argument value: it adds toUserId for just one type.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MoreReplyBean;
import com.rensatia.meilv.net.model.DiscussModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

import java.util.List;

public class DiscussModelImpl implements DiscussModel {
    private DiscussModelImpl() {
    }

    private static DiscussModel discussModel = null;

    public static DiscussModel getInstance() {
        if (discussModel == null) {
            discussModel = new DiscussModelImpl();
        }
        return discussModel;
    }

    @Override
    public Flowable<List<MoreReplyBean>> MoreReply(Integer discussId, Integer type) {
        return HttpRequest.getApiService()
                .MoreReply(discussId, type)
                .compose(XApi.<List<MoreReplyBean>>getScheduler());
    }

    @Override
    public Flowable<BaseBean> discuss(Integer busId, String content, Integer toUserId, Integer type) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("busId", busId);
        requestBodyParam.addParam("content", content);
        // toUserId is added only when type equals 1; for other types it is left out even if
        // non-null. For example, type 1 with toUserId 42 adds four fields, while type 2 adds
        // three. Comparing the Integer with 1 unboxes it, so a null type throws
        // NullPointerException before the request is sent.
        if (type == 1) {
            requestBodyParam.addParam("toUserId", toUserId);
        }
        requestBodyParam.addParam("type", type);
        return HttpRequest.getApiService()
                .discuss(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> reply(Integer busId, Integer commentId, String content, Integer toUserId, Integer type, Integer userId) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("busId", busId);
        requestBodyParam.addParam("commentId", commentId);
        requestBodyParam.addParam("content", content);
        // Unlike discuss, reply adds every field, including toUserId and userId, whatever type
        // holds.
        requestBodyParam.addParam("toUserId", toUserId);
        requestBodyParam.addParam("type", type);
        requestBodyParam.addParam("userId", userId);
        return HttpRequest.getApiService()
                .reply(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

}
