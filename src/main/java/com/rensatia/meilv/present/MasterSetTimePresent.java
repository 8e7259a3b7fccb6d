/*
 * Submits a parking-lock time setting for one weekday and closes the setting screen once the
 * server accepts it.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.UpDateParkingTimeBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterSetTime;

public class MasterSetTimePresent extends BasePresent<MasterSetTime> {

    private MasterFindPlaceModel mMasterFindPlaceModel;

    public MasterSetTimePresent() {
        mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    }

    /**
     * The loading dialog opens before the request. On failure it is dismissed with the server's
     * error message and false, and the screen stays open; on success it is dismissed with a saved
     * notice and true, and the screen finishes.
     */
    public void submitInfo(int dayInWeek, int type, int ptId, String from, String to) {
        getV().showLoadingDialog();
        addSubscription(mMasterFindPlaceModel.updateParkingTime(dayInWeek, type, ptId, from, to), new ApiSubscriber<UpDateParkingTimeBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(UpDateParkingTimeBean upDateParkingTimeBean) {
                getV().disarmLoadingDialog("已保存车位锁设置", true);
                getV().finish();
            }
        });
    }
}
