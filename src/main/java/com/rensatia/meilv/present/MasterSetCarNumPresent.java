/*
 * Saves the licence plates tied to a parking space from the plate-entry screen, using one of two
 * requests. updatacarnum sends a parking-time id, a mode flag and three plates to the find-place
 * model, then closes the screen on success. ownersetCarnum sends a space number and three plates
 * to the visitor model; on success it opens VisitorSetCarNum with the saved values and then
 * closes. Both show the error message as a toast when the request fails.
 */
package com.rensatia.meilv.present;

import android.content.Intent;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.InputCarNumMasterActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorSetCarNum;

public class MasterSetCarNumPresent extends BasePresent<InputCarNumMasterActivity> {

    private MasterFindPlaceModel mMasterFindPlaceModel;
    private VisitorModel visitorModel;

    public MasterSetCarNumPresent() {
        mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
        visitorModel = VisitorModelImpl.getInstance();
    }

    /**
     * The three plate strings and addDeleteCurrent go to updateParkingTime2 unchanged; the
     * response body is never read, only its arrival matters.
     */
    public void updatacarnum(int ptId, int addDeleteCurrent, String cheHao
            , String cheHao2, String cheHao3) {
        addSubscription(mMasterFindPlaceModel.updateParkingTime2(ptId, addDeleteCurrent, cheHao, cheHao2, cheHao3), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean upDateParkingTimeBean) {
                getV().disarmLoadingDialog("已保存车牌", true);
                getV().finish();
            }
        });
    }


    public void ownersetCarnum(String carplacenumber
            , String carnumber1, String carnumber2, String carnumber3) {
        addSubscription(visitorModel.ownersetCarnum(carplacenumber, carnumber1, carnumber2, carnumber3), new ApiSubscriber<VisitorListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(VisitorListBean visitorListBean) {
                getV().disarmLoadingDialog("已保存车牌", true);
                // The values passed on come from the server response, not from the arguments, and
                // id is made a string by concatenation, so 42 becomes "42".
                Intent intent = new Intent(getV(), VisitorSetCarNum.class);
                intent.putExtra("id",""+visitorListBean.getId());
                intent.putExtra("carnumber1",visitorListBean.getCarnumber1());
                intent.putExtra("carnumber2",visitorListBean.getCarnumber2());
                intent.putExtra("carnumber3",visitorListBean.getCarnumber3());
                // The next screen is started before finish, so the plate-entry screen closes
                // behind it and back does not return to it.
                getV().startActivity(intent);
                getV().finish();
            }
        });
    }

}
