/*
 * Makes strategy list, detail, per-user list, collect and uncollect calls on the shared API
 * service. Every call returns a Flowable with XApi's scheduler and API transformers. The reads and
 * cancelCollectStrategy pass their arguments straight to the service. collectStrategy alone wraps
 * its id in a RequestBodyParam body. A private constructor and getInstance keep one lazily built
 * instance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyStrategyBean;
import com.rensatia.meilv.net.bean.StrategyDetailBean;
import com.rensatia.meilv.net.bean.StrategyListBean;
import com.rensatia.meilv.net.model.StrategyModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class StrategyModelImpl implements StrategyModel {
    private static StrategyModel strategyModel;

    /**
     * Private, so the shared instance can only be reached through getInstance.
     */
    private StrategyModelImpl() {
    }

    public static StrategyModel getInstance() {
        if (strategyModel == null) {
            strategyModel = new StrategyModelImpl();
        }
        return strategyModel;
    }

    @Override
    public Flowable<StrategyListBean> strategyList(Integer type, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .strategyList(type, page, size)
                .compose(XApi.<StrategyListBean>getScheduler())
                .compose(XApi.<StrategyListBean>getApiTransformer());
    }

    @Override
    public Flowable<StrategyDetailBean> strategyDetail(Integer strategyId) {
        return HttpRequest.getApiService()
                .strategyDetail(strategyId)
                .compose(XApi.<StrategyDetailBean>getScheduler())
                .compose(XApi.<StrategyDetailBean>getApiTransformer());
    }

    @Override
    public Flowable<MyStrategyBean> myStrategy(Integer OtherUserId, Integer page, Integer size) {
        return HttpRequest.getApiService()
                .myStrategy(OtherUserId, page, size)
                .compose(XApi.<MyStrategyBean>getScheduler())
                .compose(XApi.<MyStrategyBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> collectStrategy(Integer strategyId) {
        // Collecting sends the id in a request body under the key "strategyId".
        // cancelCollectStrategy passes the same id as a direct call argument instead, so the two
        // requests carry it differently.
        RequestBodyParam bodyParam = new RequestBodyParam();
        bodyParam.addParam("strategyId", strategyId);
        return HttpRequest.getApiService()
                .collectStrategy(bodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> cancelCollectStrategy(Integer strategyId) {
        return HttpRequest.getApiService()
                .cancelCollectStrategy(strategyId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
