/*
 * Asks MessageModel whether there is news and tells LiveFragmentV4 through News(boolean). Failures
 * lead to no call to News.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.ui.fragment.live.LiveFragmentV4;

public class LivePresent extends BasePresent<LiveFragmentV4> {

    private MessageModel messageModel = MessageModelImpl.getInstance();

    public void reqMessage(){

        addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(NewsBean newsBean) {

                // Any nonzero flag counts as news: a flag of 2 gives News(true), and a flag of 0
                // gives News(false).
                if (newsBean.getFlag()!=0){
                    getV().News(true);
                }else {
                    getV().News(false);
                }
            }
        });
    }
}
