/*
 * Serves the owner's order screens: an activity that shows the avatar and total income, and two
 * fragments for unfinished and finished orders. The view is typed only as IView, so each callback
 * casts it to the class that its call path expects.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.MasterOrderBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.MasterOrderModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.MasterOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterOrderActivity;
import com.rensatia.meilv.ui.fragment.order.master.child.MasterFinishedOrderFragment;
import com.rensatia.meilv.ui.fragment.order.master.child.MasterNotFinishOrderFragment;

public class MasterOrderPresenter extends BasePresent<IView> {

    private MasterOrderModel mMasterOrderModel;

    /**
     * 用户model
     */
    private UserModel userModel;

    public MasterOrderPresenter() {
        mMasterOrderModel = MasterOrderModelImpl.getInstance();
        userModel = UserModelImpl.getInstance();
    }

    /**
     * 查询车主信息
     */
    public void reqUserIcon() {
        // User failures are ignored, so the screen stays as it is.
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userModel) {
                // A nonzero getIsParkingMaster marks an owner: the avatar is set and type-1 order
                // data is loaded for the same activity, which then takes the money branch below.
                if (userModel.getIsParkingMaster() != 0) {
                    ((MasterOrderActivity) getV()).setUserIcon(userModel.getAvatar());
                    onLoadMasterOrderDataSuccess(1);
                } else {
                    ((MasterOrderActivity) getV()).isNotMaster();
                }
            }
        });
    }


    /**
     * Order failures are ignored; type values other than 1 and 2 are fetched but their results are
     * dropped.
     */
    public void onLoadMasterOrderDataSuccess(int type) {
        this.addSubscription(mMasterOrderModel.onLoadMasterOrderData(type), new ApiSubscriber<MasterOrderBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(MasterOrderBean model) {
                // For the activity the total is divided by 100.0 and turned into text, so 1234
                // becomes "12.34" and 1200 becomes "12.0".
                if (type == 1) {
                    if(getV() instanceof MasterOrderActivity){
                        ((MasterOrderActivity) getV()).setMoney(model.getTotalMoney() / 100.0 + "");

                    }else{
                        // Any type-1 view that is not the activity must be the unfinished-orders
                        // fragment for this cast to succeed.
                        MasterNotFinishOrderFragment f = (MasterNotFinishOrderFragment) getV();
                        f.onLoadMasterDataSuccess(model);
                    }
                } else if (type == 2) {
                    // Type 2 is only valid when the view is the finished-orders fragment.
                    MasterFinishedOrderFragment f = (MasterFinishedOrderFragment) getV();
                    f.onLoadMasterDataSuccess(model);
                }
            }
        });
    }
}
