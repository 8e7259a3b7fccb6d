/*
 * Declares strategy calls via RxJava Flowable: a list by classify id, sort type and page, a user's
 * own strategies, collecting and uncollecting, and one strategy's detail.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyStrategyBean;
import com.rensatia.meilv.net.bean.StrategyDetailBean;
import com.rensatia.meilv.net.bean.StrategyListBean;

import io.reactivex.Flowable;

public interface StrategyModel {

    /**
     * Plain ints with the STRATEGYLIST_ prefix; the Integer parameters below accept any other
     * value just as well.
     */
    int STRATEGYLIST_CATE = 1;
    int STRATEGYLIST_AMBITUS = 2;
    int STRATEGYLIST_RECREATION = 3;

    Flowable<StrategyListBean> strategyList(Integer classifyId, Integer sortType, Integer pageNo);

    /**
     * type comes last here, after pageNo, so the argument order differs from strategyList.
     */
    Flowable<MyStrategyBean> myStrategy(Integer userId, Integer pageNo, Integer type);

    Flowable<BaseBean> collectStrategy(Integer strategyId);

    Flowable<BaseBean> cancelCollectStrategy(Integer strategyId);

    Flowable<StrategyDetailBean> strategyDetail(Integer strategyId);
}
