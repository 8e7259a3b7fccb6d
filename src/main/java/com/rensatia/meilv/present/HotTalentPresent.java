/*
 * Loads pages of hot users and follows or unfollows a user for the fragment. Follow results are
 * shown through the selected state of the View the caller passes in.
 */
package com.rensatia.meilv.present;

import android.view.View;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.HotUserBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.circle.hot.HotTalentFragmentV4;

public class HotTalentPresent extends BasePresent<HotTalentFragmentV4> {
    private UserModel userModel = UserModelImpl.getInstance();
     private FollowModel followModel = FollowModelImpl.getInstance();

    public void ReqHotTalentLiveData(final int page, int size) {
        addSubscription(userModel.hotUser(page, size), new ApiSubscriber<HotUserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(HotUserBean hotUserBean) {
                getV().getDataSucess(page, hotUserBean);

            }
        });
    }

    public void follow(int busId, final View view) {
        // The follow type is fixed at 1. The view is marked selected only after the server
        // confirms; a failure leaves it unchanged.
        addSubscription(followModel.follow(busId, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(true);

            }
        });
    }

    public void cancelFollow(int busId, final View view) {
        // Mirrors follow: success clears the selected state, and failure leaves it as it was.
        addSubscription(followModel.cancelFollow(busId, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(false);

            }
        });
    }

}
