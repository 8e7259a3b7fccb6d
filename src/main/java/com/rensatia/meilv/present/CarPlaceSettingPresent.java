/*
 * Loads owner status and space information for a space id through the singleton
 * MasterFindPlaceModel. Success sends the MasterFindPlaceBean to onLoadCarPlaceDataSuccess, while
 * any request failure is treated as not being the owner.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.CarPlaceSettingActivity;

public class CarPlaceSettingPresent extends BasePresent<CarPlaceSettingActivity> {

    private MasterFindPlaceModel mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();

    /**
     * 获取是否是车主,车位信息
     *
     * @param id
     */
    public void onLoadMasterCarPlaceData(int id) {
        // Every onFail calls isNotMaster whatever the error is, so the error message itself is
        // never shown.
        addSubscription(mMasterFindPlaceModel.onLoadMasterCarPlaceData(id), new ApiSubscriber<MasterFindPlaceBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().isNotMaster();
            }

            @Override
            public void onNext(MasterFindPlaceBean masterFindPlaceBean) {
                getV().onLoadCarPlaceDataSuccess(masterFindPlaceBean);

            }
        });
    }

}
