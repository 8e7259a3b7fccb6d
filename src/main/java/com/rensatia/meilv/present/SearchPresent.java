/*
 * Presenter for SearchActivity. It loads hot live-stream and user lists through SearchModel, and
 * follows or unfollows a user through the shared FollowModel. The follow calls flip the selected
 * state of the ImageView they were given, so the icon changes only after the server confirms.
 */
package com.rensatia.meilv.present;

import android.widget.ImageView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.HotLiveAndNewPeopleBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.SearchModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.net.model.impl.SearchModelImpl;
import com.rensatia.meilv.ui.activity.search.SearchActivity;

public class SearchPresent extends BasePresent<SearchActivity> {
    private SearchModel searchModel = new SearchModelImpl();
    private FollowModel followModel = FollowModelImpl.getInstance();

    public void reqSearchData() {
        // Failures are ignored, so the hot lists simply stay unset.
        addSubscription(searchModel.hotLiveAndNewPeople(), new ApiSubscriber<HotLiveAndNewPeopleBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(HotLiveAndNewPeopleBean hotLiveAndNewPeopleBean) {
                // The live list and the user list both come from one response and are set in
                // sequence.
                getV().setHotLiveData(hotLiveAndNewPeopleBean.getLiveBetweenList());
                getV().setHotUserData(hotLiveAndNewPeopleBean.getUserList());
            }
        });
    }


    /**
     * 关注
     */
    public void follow(int adminId, final ImageView tvFocusStatus) {
        // The second argument is fixed at 1 for both follow and cancel.
        addSubscription(followModel.follow(adminId, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The icon is marked selected only on success; a failed request leaves it
                // unchanged.
                tvFocusStatus.setSelected(true);
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancleFollow(int adminId, final ImageView tvFocusStatus) {
        addSubscription(followModel.cancelFollow(adminId, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // A confirmed unfollow clears the selected state.
                tvFocusStatus.setSelected(false);
            }
        });
    }
}
