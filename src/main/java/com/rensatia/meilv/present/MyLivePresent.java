/*
 * Requests one page of the live list from getMyLiveList and passes it to MyLiveActivity.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.ui.activity.personal.MyLiveActivity;

public class MyLivePresent extends BasePresent<MyLiveActivity>{

    private LiveModel liveModel;

    public MyLivePresent(){
        liveModel = LiveModelImpl.getInstance();
    }

    /**
     * The captured page is handed back with the bean so the activity knows which page the data
     * belongs to; size only shapes the request.
     */
    public void ReqMyLiveListData(final Integer page ,Integer size){

        addSubscription(liveModel.getMyLiveList(page,size), new ApiSubscriber<LiveInfoListBean>() {
            // No failure reaches the activity, so it is not told when a page request ends in
            // error.
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(LiveInfoListBean bean) {
                getV().getDataSucess(page,bean);
            }
        });
    }
}
