/*
 * Drives the screen listing another user's fans. Each public method starts one request through the
 * shared FollowModel instance and registers it with addSubscription. The result or error goes back
 * to the attached activity through getV(). Follow and unfollow both report success through the
 * same view callback.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyFansListBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.ui.activity.personal.OtherAllFansActivity;

public class OtherAllFansPresent extends BasePresent<OtherAllFansActivity> {
    private FollowModel followModel = FollowModelImpl.getInstance();

    /**
     * page is final so the anonymous subscriber can capture it and return it with the list,
     * telling the view which page the data belongs to.
     */
    public void reqListData(int userId, final int page, int size) {
        addSubscription(followModel.otherMyFansList(userId, page, size), new ApiSubscriber<MyFansListBean>() {
            @Override
            protected void onFail(NetError error) {
                // A failed page load is reported without the error detail, and the view decides
                // how to recover.
                getV().reqError();
            }

            @Override
            public void onNext(MyFansListBean myFansListBean) {
                getV().setListData(myFansListBean, page);
            }
        });
    }

    public void cancekFollow(int toBeFollowId, int type) {
        addSubscription(followModel.cancelFollow(toBeFollowId, type), new ApiSubscriber<BaseBean>() {
            // A failed unfollow is shown to the user as a short message.
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().cancekFollowSuccess();
            }
        });
    }

    /**
     * Works like cancekFollow except for the model call. Success also calls cancekFollowSuccess,
     * so the view gets the same callback after either change.
     */
    public void follow(int toBeFollowId, int type) {
        addSubscription(followModel.follow(toBeFollowId, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().cancekFollowSuccess();
            }
        });
    }
}
