/*
 * Presenter for the fans-list screen. It fetches pages of fans and sends follow or unfollow
 * requests through the shared FollowModel instance, reporting each result back to the activity.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyFansListBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.ui.activity.personal.AllFansActivity;

public class AllFansPresent extends BasePresent<AllFansActivity> {

    private FollowModel followModel = FollowModelImpl.getInstance();

    /**
     * 请求粉丝列表
     *
     * @param page
     * @param size
     */
    public void reqListData(final int page, int size) {
        // page is final so the callback can return it to the view alongside the fetched data.
        addSubscription(followModel.myFansList(page, size)
                , new ApiSubscriber<MyFansListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures reach the view only as a bare reqError call; the NetError
                        // itself is not passed on.
                        getV().reqError();
                    }

                    @Override
                    public void onNext(MyFansListBean data) {
                        getV().setListData(data, page);
                    }
                });
    }


    /**
     * 取消关注
     *
     * @param toBeFollowId
     * @param followType
     */
    public void cancekFollow(int toBeFollowId, int followType) {

        addSubscription(followModel.cancelFollow(toBeFollowId, followType)
                , new ApiSubscriber<BaseBean>() {
                    // A failed unfollow has no effect on the view.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        getV().cancekFollowSuccess();
                    }
                });
    }

    /**
     * 关注
     *
     * @param toBeFollowId
     * @param followType
     */
    public void follow(int toBeFollowId, int followType) {
        addSubscription(followModel.follow(toBeFollowId, followType)
                , new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        // A successful follow reports through the same cancekFollowSuccess
                        // callback as an unfollow, so the view cannot tell the two apart from this
                        // call.
                        getV().cancekFollowSuccess();
                    }
                });
    }
}
