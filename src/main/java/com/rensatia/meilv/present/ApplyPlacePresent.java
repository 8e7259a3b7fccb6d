/*
 * Validates and submits a parking-space application form, keeping the activity's loading dialog in
 * step with the outcome.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.SpacesFormsBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.ApplyPlaceActivity;

public class ApplyPlacePresent extends BasePresent<ApplyPlaceActivity> {

    private MasterFindPlaceModel masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();

    public void applyPlace(String realName, String phone, String address) {

        // The dialog is shown before validation, so the early-return path must close it itself
        // with the prompt message.
        getV().showLoadingDialog();
        /*SpacesContent 发布车位的内容
        RealName是个实际的名称
        Phone联系电话*/
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            // If any of the three fields is null or empty, the method stops here and sends no
            // request.
            getV().disarmLoadingDialog("请完善信息", false);
            return;
        }
        // The model takes address first, then realName and phone, which differs from this method's
        // parameter order.
        addSubscription(masterFindPlaceModel.parkingSpacesForms(address, realName, phone)
                , new ApiSubscriber<SpacesFormsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(SpacesFormsBean data) {
                        getV().disarmLoadingDialog();
                        getV().applySuccess();
                    }
                });
    }
}
