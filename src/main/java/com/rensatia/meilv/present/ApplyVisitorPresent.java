/*
 * Validates an owner application and submits it through VisitorModel.addowner, wrapping the
 * request in the activity's loading dialog.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorApplyActivity;

public class ApplyVisitorPresent extends BasePresent<VisitorApplyActivity> {

    private VisitorModel visitorModel = VisitorModelImpl.getInstance();

    /**
     * 管理员审批
     *
     * @param carParkId
     * @param ownerName
     * @param ownerType
     * @param villageName
     * @param fullAddress
     * @param parkingLotInfo1
     * @param parkingLotInfo2
     * @param parkingLotInfo3
     */
    public void applyPlace(String carParkId, String ownerName, int ownerType, String villageName, String fullAddress
            , String parkingLotInfo1, String parkingLotInfo2, String parkingLotInfo3) {

        // The dialog is shown first, so both the validation exit and the request callbacks have a
        // dialog to close.
        getV().showLoadingDialog();
        // Only carParkId, ownerName, villageName and fullAddress are required. The three
        // parkingLotInfo values and ownerType are sent as given, so empty lot info passes.
        if (TextUtils.isEmpty(carParkId) || TextUtils.isEmpty(ownerName) || TextUtils.isEmpty(villageName)
                || TextUtils.isEmpty(fullAddress)) {
            getV().disarmLoadingDialog("请完善信息", false);
            return;
        }

        // Parameters go to the model in the same order they arrive.
        addSubscription(visitorModel.addowner(carParkId, ownerName, ownerType, villageName, fullAddress
                , parkingLotInfo1, parkingLotInfo2, parkingLotInfo3)

                , new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure closes the dialog with error.getMessage() and false. A success
                        // closes it plainly and then calls applySuccess.
                        getV().disarmLoadingDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        getV().disarmLoadingDialog();
                        getV().applySuccess();
                    }
                });
    }
}
