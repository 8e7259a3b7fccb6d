/*
 * Drives another user's follow list inside a fragment. Each public method first turns the
 * fragment's list type code into the request type that FollowModel expects, then subscribes a
 * follow, unfollow or paged list request through addSubscription. The same mapping is repeated
 * inline in all three methods, so a new list type has to be added to each switch. List failures
 * call reqError on the fragment, while follow and unfollow failures trigger no callback.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyFollowListBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.ui.fragment.personal.OtherFocusTalentFragmentV4;

public class OtherFocusTalentPresent extends BasePresent<OtherFocusTalentFragmentV4> {
    private FollowModel followModel = FollowModelImpl.getInstance();

    public void cancekFollow(int toBeFollowId, int type) {
        // map the list type to the request type
        int ReqType = -1;
        // Code 1117 becomes 1 and 1118 becomes 2. Any other code leaves ReqType at -1, and that
        // value is still sent to cancelFollow.
        switch (type) {
            case 1117:
                ReqType = 1;
                break;
            case 1118:
                ReqType = 2;
                break;
        }
        addSubscription(followModel.cancelFollow(toBeFollowId, ReqType), new ApiSubscriber<BaseBean>() {
            // The body is empty, so after a failure the fragment receives no callback and keeps
            // its current state.
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().cancekFollowSuccess();
            }
        });
    }

    /**
     * page is final so the subscriber can hand it back with the list in setListData.
     */
    public void reqListData(int userId, int type, final int page, int size) {
        // map the list type to the request type
        int ReqType = -1;
        switch (type) {
            case 1117:
                ReqType = 1;
                break;
            case 1118:
                ReqType = 2;
                break;
        }
        // Uses the same mapping as cancekFollow, so type 1117 requests list type 1 for userId.
        addSubscription(followModel.otherMyFollowList(userId, ReqType, page, size), new ApiSubscriber<MyFollowListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().reqError();
            }

            @Override
            public void onNext(MyFollowListBean myFollowListBean) {
                getV().setListData(myFollowListBean, page);
            }
        });
    }

    public void follow(int toBeFollowId, int type) {
        // map the list type to the request type
        int ReqType = -1;
        switch (type) {
            case 1117:
                ReqType = 1;
                break;
            case 1118:
                ReqType = 2;
                break;
        }
        addSubscription(followModel.follow(toBeFollowId, ReqType), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // A successful follow also goes through cancekFollowSuccess, the same callback
                // used after an unfollow.
                getV().cancekFollowSuccess();
            }
        });
    }
}
