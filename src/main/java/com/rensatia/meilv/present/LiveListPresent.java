/*
 * Requests one page of live info of a given type for LiveListFragmentV4. The result goes to
 * getDataSucess together with the page number that was asked for.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.ui.fragment.live.LiveListFragmentV4;

public class LiveListPresent extends BasePresent<LiveListFragmentV4> {
    private LiveModel liveModel = LiveModelImpl.getInstance();

    public void ReqLiveListData(Integer  type, Integer  page, Integer  sizePerPage) {
        addSubscription(liveModel.getLiveInfoList(type, page, sizePerPage), new ApiSubscriber<LiveInfoListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
                // After the toast, the same page is reported with a null bean, so a failed request
                // still reaches getDataSucess and null marks the missing page.
                getV().getDataSucess(page,null);
            }

            @Override
            public void onNext(LiveInfoListBean bean) {
                getV().getDataSucess(page,bean);
            }
        });
    }
}
