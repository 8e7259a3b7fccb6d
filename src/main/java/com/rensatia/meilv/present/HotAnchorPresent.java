/*
 * Requests one page of hot anchor live entries for the fragment. It passes the page number back
 * with the result. Failures are ignored, so the view gets no callback then.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.ui.fragment.circle.hot.HotAnchorFragmentV4;

public class HotAnchorPresent extends BasePresent<HotAnchorFragmentV4> {
    private LiveModel liveModel = LiveModelImpl.getInstance();

    public void ReqHotAnchorLiveData(final Integer page, Integer size) {
        addSubscription(liveModel.getHotAnchorLiveList(page, size), new ApiSubscriber<LiveInfoListBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(LiveInfoListBean bean) {
                // page is final so the callback can report which page this response belongs to.
                getV().getDataSucess(page, bean);

            }
        });
    }
}
