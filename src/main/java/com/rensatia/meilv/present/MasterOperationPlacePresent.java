/*
 * Loads one parking space for the owner's settings screen and saves its weekly lock schedule. Load
 * results go to the view as either the space bean or the no-space state. Saving shows a loading
 * dialog before the request and closes it with the server's error text or a fixed confirmation.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.UpDateParkingTimeBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterOperationPlaceActivity;

public class MasterOperationPlacePresent extends BasePresent<MasterOperationPlaceActivity> {

    private MasterFindPlaceModel mMasterFindPlaceModel;


    public MasterOperationPlacePresent() {
        mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    }

    /**
     * Same handling as the single-argument overload, but the request also carries a type value.
     */
    public void onLoadMasterCarPlaceData(int id, int type) {
        addSubscription(mMasterFindPlaceModel.onLoadMasterCarPlaceData(id, type), new ApiSubscriber<MasterFindPlaceBean>() {
            @Override
            protected void onFail(NetError error) {
                // Any load failure is shown as the owner having no space, not as an error message.
                getV().setUserNotCarPlace();
            }

            @Override
            public void onNext(MasterFindPlaceBean masterFindPlaceBean) {
                getV().onLoadCarPlaceDataSuccess(masterFindPlaceBean);
            }
        });
    }

    /**
     * Calls the model's one-argument load, the same request the single-space screen uses.
     */
    public void onLoadMasterCarPlaceData(int id) {
        addSubscription(mMasterFindPlaceModel.onLoadMasterCarPlaceData(id), new ApiSubscriber<MasterFindPlaceBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().setUserNotCarPlace();
            }

            @Override
            public void onNext(MasterFindPlaceBean masterFindPlaceBean) {
                getV().onLoadCarPlaceDataSuccess(masterFindPlaceBean);
            }
        });
    }

    /**
     * Sends one schedule entry: a day of the week plus start and end time strings, passed through
     * as given without any checks.
     */
    public void submitInfo(int dayInWeek,
                           int cwtype,
                           int parkingId,
                           String startTime,
                           String endTime) {
        // The dialog is opened before the request so both callbacks can close it with their result
        // message.
        getV().showLoadingDialog();
        addSubscription(mMasterFindPlaceModel.updateParkingTime(dayInWeek
                , cwtype
                , parkingId
                , startTime
                , endTime)
                , new ApiSubscriber<UpDateParkingTimeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(UpDateParkingTimeBean upDateParkingTimeBean) {
                        // The returned bean is not read; reaching onNext is what confirms the
                        // save.
                        getV().disarmLoadingDialog("已保存车位锁设置", true);
                    }
                });
    }
}
