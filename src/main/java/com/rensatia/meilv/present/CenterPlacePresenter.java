/*
 * Fetches the current user for MasterCenterPlaceFragment and decides between two views. One is the
 * parking-master profile, filled from the user bean. The other is a not-master state. A request
 * failure is ignored, so neither view method runs.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.center.master.MasterCenterPlaceFragment;

public class CenterPlacePresenter extends BasePresent<MasterCenterPlaceFragment> {
    private UserModel userModel = UserModelImpl.getInstance();

    public void reqUserInfo() {
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {
                // Any non-zero isParkingMaster counts as a master. Only 0 sends the view to
                // isNotMaster.
                if (userBean.getIsParkingMaster()
                        != 0) {
                    initUserInfo(userBean);
                } else {
                    getV().isNotMaster();
                }
            }
        });
    }

    /**
     * Copies avatar, nickname and the two flags into the view. Since it is only reached when
     * isParkingMaster is non-zero, setIsCarOwners is always passed true here.
     */
    private void initUserInfo(UserBean userBean) {
        getV().setUserIcon(userBean.getAvatar());
        getV().setUserName(userBean.getNicename());
        getV().setIsCarOwners(userBean.getIsParkingMaster() != 0);
        getV().setIsPayParkingDeposit(userBean.getIsPayParkingDeposit() != 0);
    }
}
