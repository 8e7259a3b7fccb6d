/*
 * Loads member card standard data for HyCardListActivity through one of two models. Both paths
 * feed the same setdata callback, so the screen renders whichever response arrives.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.HycardBean;
import com.rensatia.meilv.net.model.HyModel;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.HyModelImpl;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.HyCardListActivity;

public class HyCardListPrestent extends BasePresent<HyCardListActivity> {
    private MasterFindPlaceModel  masterFindPlaceModel= MasterFindPlaceModelImpl.getInstance();
    private HyModel hyModel = HyModelImpl.getInstance();
    /**
     * Queries by member id through MasterFindPlaceModel. The failure handler is empty, so an error
     * triggers no call on the view.
     */
    public void findstandard(String memberId){
        addSubscription(masterFindPlaceModel.findstandard(memberId), new ApiSubscriber<HycardBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(HycardBean datas) {

                getV().setdata(datas);
            }
        });
    }
    /**
     * Queries by car park, district, plate and type through HyModel. On failure it shows the error
     * as a toast and then finishes the activity, so this path never leaves the screen open without
     * data.
     */
    public void standardTwo(String carParkId, int districtId, String carnumber1, int type){
        addSubscription(hyModel.standardTwo(carParkId, districtId, carnumber1, type), new ApiSubscriber<HycardBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().toastShow(error.getMessage());
                getV().finish();
            }

            @Override
            public void onNext(HycardBean datas) {

                getV().setdata(datas);
            }
        });
    }
}
