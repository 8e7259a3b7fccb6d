/*
 * Loads another user's profile into the activity's header and lets the current user follow,
 * unfollow or block that user. reqUserInfo must succeed before shieldUser can work, because only
 * initData sets the userId field that the block request reads. Until then userId is 0 and
 * shieldUser stops with a message. Follow and unfollow take the target id and the button as
 * arguments, and show their result only by toggling the button's selected state.
 */
package com.rensatia.meilv.present;

import android.view.View;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.OtherUserInfoBean;
import com.rensatia.meilv.net.model.BlackListModel;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.BlackListModelImpl;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;

public class OtherPersonalPresent extends BasePresent<OtherPersonalActivity> {

    private BlackListModel blackListModel = BlackListModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();
    private FollowModel followModel = FollowModelImpl.getInstance();
    /**
     * Set only by initData from a loaded profile. A value of 0 means no profile has loaded yet,
     * which shieldUser checks.
     */
    private int userId;

    /**
     * On failure the error message is shown and userId keeps its old value.
     */
    public void reqUserInfo(int userId) {
        addSubscription(userModel.otherUserInfo(userId), new ApiSubscriber<OtherUserInfoBean>() {
            @Override
            protected void onFail(NetError error) {
                // Shows the loading dialog only to dismiss it at once with the error text, so the
                // failure appears through the dialog.
                getV().showLoadingDialog();
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(OtherUserInfoBean otherUserInfoBean) {
                initData(otherUserInfoBean);
            }
        });
    }

    private void initData(OtherUserInfoBean otherUserInfoBean) {
        userId = otherUserInfoBean.getId();
        getV().setUserIcon(otherUserInfoBean.getAvatar());
        getV().setUserName(otherUserInfoBean.getNicename());
        getV().setUserDesc(otherUserInfoBean.getSignature());
        // The counts become strings by concatenation with an empty string, e.g. 12 becomes "12".
        getV().setUserFocuNum(otherUserInfoBean.getFollowNumber() + "");
        getV().setUserFansNum(otherUserInfoBean.getFansNumber() + "");
        // Any nonzero follow value counts as followed, so 1 or 2 give true and only 0 gives false.
        getV().setIsFollow(otherUserInfoBean.getFollow() != 0);
    }

    /**
     * The follow type is fixed at 1. The button is marked selected only after the server confirms,
     * and a failure leaves it unchanged.
     */
    public void follow(int userId, View view) {
        addSubscription(followModel.follow(userId, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(true);
            }
        });
    }

    /**
     * Reverses follow with the same fixed type 1. The button's selected state is cleared only on
     * success.
     */
    public void cancleFollow(int userId, View view) {
        addSubscription(followModel.cancelFollow(userId, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(false);
            }
        });
    }

    public void shieldUser() {
        getV().showLoadingDialog();
        // Blocks the request while no profile has loaded. The dialog just shown is dismissed with
        // a fixed message instead of a request being sent for id 0.
        if (userId == 0) {
            getV().disarmLoadingDialog("用户信息加载失败", false);
            return;
        }
        addSubscription(blackListModel.addBlackList(userId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().disarmLoadingDialog("已拉黑此用户", true);
            }
        });
    }
}
