/*
 * Reads and saves the license plates tied to one parking space, identified by its id and cwtype,
 * and reports each outcome through the view's loading dialog.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MasterCarNumBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterSetCarNum;

public class MasterGetCarNumPresent extends BasePresent<MasterSetCarNum> {

    private MasterFindPlaceModel mMasterFindPlaceModel;

    public MasterGetCarNumPresent() {
        mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    }

    /**
     * A failure shows the server's message in the dialog; a success hands the plate bean to the
     * view unchanged.
     */
    public void onLoadMasterCarNumData(int id, int cwtype) {
        addSubscription(mMasterFindPlaceModel.getCarNumber(id, cwtype), new ApiSubscriber<MasterCarNumBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(MasterCarNumBean mastercarnumBean) {
                getV().onLoadCarNumDataSuccess(mastercarnumBean);
            }
        });
    }

    /**
     * Sends all three plate strings in one update call, so a plate the caller wants to keep must
     * be passed again.
     */
    public void updatacarnum(int id, int cwtype, String carnumber1, String carnumber2, String carnumber3) {
        addSubscription(mMasterFindPlaceModel.updateParkingTime2(id, cwtype, carnumber1, carnumber2, carnumber3), new ApiSubscriber<BaseBean>() {

            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().disarmLoadingDialog("已保存车牌", true);
                // Called after the success message so the screen reloads the plates that were just
                // saved.
                getV().getdata();
            }
        });
    }
}
