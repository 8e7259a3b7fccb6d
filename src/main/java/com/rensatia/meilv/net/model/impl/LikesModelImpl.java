/*
 * Sends like and unlike requests for a target identified by busId and type through the shared API
 * service. Both methods build the same two-field RequestBodyParam and differ only in the service
 * call. Each applies the XApi scheduler and API transformers. One instance is created lazily and
 * reused.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.LikesModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class LikesModelImpl implements LikesModel{
    private static LikesModel likesModel;

    private LikesModelImpl() {}

    public static LikesModel getInstance(){
        if (likesModel == null)
            likesModel = new LikesModelImpl();
        return likesModel;
    }

    /**
     * 点赞
     * @param busId
     * @param type
     * @return
     */
    @Override
    public Flowable<BaseBean> like(Integer busId, Integer type) {
        // Uses the same busId and type keys as cancelLike, so a like and its undo describe the
        // target the same way.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("busId",busId);
        param.addParam("type",type);
        return HttpRequest.getApiService().like(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * 取消点赞
     * @param busId
     * @param type
     * @return
     */
    @Override
    public Flowable<BaseBean> cancelLike(Integer busId, Integer type) {
        // Mirrors like: the same two keys are sent, only to the cancelLike service method.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("busId",busId);
        param.addParam("type",type);
        return HttpRequest.getApiService().cancelLike(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
