/*
 * Sends message requests (delete, mark read, new-message check, list by type) through one shared
 * instance created on first use. deleteInfo and infoList pass their argument directly, while
 * readInfo wraps infoId in a request body. Every call composes the scheduler and API transformers.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.InfoListBean;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

/**
 * 消息
 */
public class MessageModelImpl implements MessageModel {

    private static MessageModelImpl messageModel;

    private MessageModelImpl() {
    }

    /**
     * Checks the field only once and takes no lock, unlike the two-check getInstance in
     * MasterOrderModelImpl; the field and return type are the concrete class rather than the
     * interface.
     */
    public static MessageModelImpl getInstance() {
        if (messageModel == null) {
            messageModel = new MessageModelImpl();
        }
        return messageModel;
    }

    @Override
    public Flowable<BaseBean> deleteInfo(Integer infoId) {
        return HttpRequest.getApiService()
                .deleteInfo(infoId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Unlike deleteInfo, sends infoId inside a request body under the key "infoId".
     */
    @Override
    public Flowable<BaseBean> readInfo(Integer infoId) {

        RequestBodyParam params = new RequestBodyParam();

        params.addParam("infoId", infoId);

        return HttpRequest.getApiService()
                .readInfo(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * The service method is spelled isNEWS, while the interface method is isNews.
     */
    @Override
    public Flowable<NewsBean> isNews() {
        return HttpRequest.getApiService()
                .isNEWS()
                .compose(XApi.<NewsBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * A null type is passed through to the service call unchanged.
     */
    @Override
    public Flowable<InfoListBean> infoList(Integer type) {
        return HttpRequest.getApiService()
                .infoList(type)
                .compose(XApi.<InfoListBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }
}
