/*
 * Fetches the current user's profile and unread-message flag from two model singletons and writes
 * the results into the tenant center fragment. Each request is registered through addSubscription,
 * and on success its callback writes straight into the view via getV(). On failure nothing
 * happens, so the view keeps what it already showed. The two requests are independent and can be
 * called in any order.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.center.renant.TenantCenterPlaceFragment;

/**
 * 租客页面presenter
 */

public class TenantCenterPlacePresenter extends BasePresent<TenantCenterPlaceFragment> {

    private MessageModel messageModel = MessageModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();

    //获取用户信息
    public void reqUserInfo() {
        // On success the whole bean goes to initUserInfo, which fills every profile field of the
        // view in one pass.
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(UserBean userBean) {
                initUserInfo(userBean);
            }
        });
    }

    private void initUserInfo(UserBean userBean) {
        // Any non-zero parking-master value marks the user as a car owner. The balance below is
        // shown with the yuan unit appended, so a balance of 12.5 appears as 12.5元.
        getV().setIsCarOwners(userBean.getIsParkingMaster() != 0 ? true :false );
        getV().setUserIcon(userBean.getAvatar());
        getV().setUserName(userBean.getNicename());
        getV().setUserPhoneNum(userBean.getPhone());
        getV().setIsPayParkingDeposit(userBean.getIsPayParkingDeposit());
        getV().setBalance(userBean.getBalance() + "元");
    }

    //获取消息
    public void reqMessage() {
        addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(NewsBean newsBean) {
                // Any non-zero flag turns the view's news indicator on, and zero turns it off.
                if(newsBean.getFlag() != 0) {
                    getV().News(true);
                } else {
                    getV().News(false);
                }
            }
        });
    }
}
