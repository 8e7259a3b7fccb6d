/*
 * Presenter for a guide-type fragment that loads one page of a strategy list and passes the
 * result, together with the page number it asked for, to the view's setData.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.StrategyListBean;
import com.rensatia.meilv.net.model.StrategyModel;
import com.rensatia.meilv.net.model.impl.StrategyModelImpl;
import com.rensatia.meilv.ui.fragment.raiders.RaidersTypeFragmentV4;


public class RaidersTypePresent extends BasePresent<RaidersTypeFragmentV4> {
    private StrategyModel strategyModel = StrategyModelImpl.getInstance();

    /**
     * Failures are ignored; on success the requested page number is passed back unchanged
     * alongside the data.
     */
    public void reqCircleData(Integer type, final Integer page, Integer size) {
        addSubscription(strategyModel.strategyList(type, page, size), new ApiSubscriber<StrategyListBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(StrategyListBean bean) {
                dispenseData(bean, page);
            }
        });
    }

    /**
     * The Integer page is unboxed to int here, so a null page would throw.
     */
    private void dispenseData(StrategyListBean data, int page) {
        getV().setData(data, page);
    }
}
