/*
 * Loads one page of trade records and hands it, with its page number, to the deal list fragment.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.TradeRecordBean;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.fragment.personal.DealListFragment;

public class DealDetailPresent extends BasePresent<DealListFragment>{

    /**
     * The page number is passed through to setDealData together with the result. A failed request
     * is ignored, so the view gets no call.
     */
    public void reqDealDetailData(int page, int size){
        addSubscription(HttpRequest.getApiService().tradeRecord(page, size).compose(XApi.<TradeRecordBean>getScheduler()).compose(XApi.<TradeRecordBean>getApiTransformer()),
                new ApiSubscriber<TradeRecordBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(TradeRecordBean bean) {
                        getV().setDealData(page,bean);
                    }
                });
    }
}
