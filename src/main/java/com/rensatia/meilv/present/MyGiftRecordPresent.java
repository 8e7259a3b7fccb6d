/*
 * Requests one page of gift reward records and hands it to MyGiftRecordFragment.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.RewardGiftListBean;
import com.rensatia.meilv.net.model.GiftModel;
import com.rensatia.meilv.net.model.impl.GiftModelImpl;
import com.rensatia.meilv.ui.fragment.personal.MyGiftRecordFragment;

public class MyGiftRecordPresent extends BasePresent<MyGiftRecordFragment>{
    private GiftModel giftModel;

    public MyGiftRecordPresent(){
        giftModel = GiftModelImpl.getInstance();
    }

    /**
     * page is final so the callback can capture it and return it with the result, letting the
     * fragment tell which page arrived; size goes only into the request.
     */
    public void reqMyGiftRecordData(final Integer page ,Integer size){

        addSubscription(giftModel.rewardGiftList(page,size), new ApiSubscriber<RewardGiftListBean>() {
            // Failures are dropped, and the fragment gets no callback.
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(RewardGiftListBean rewardGiftListBean) {
                getV().setGiftRecordData(page,rewardGiftListBean);
            }
        });
    }
}
