/*
 * Loads every parking space the owner has and gives the list to the places screen, or switches it
 * to the no-space state when the request fails or returns no entries.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterFindPlacesActivity;

import java.util.List;

public class MasterFindPlacesPrestent extends BasePresent<MasterFindPlacesActivity> {

    private MasterFindPlaceModel masterFindPlaceModel;

    public MasterFindPlacesPrestent() {
        masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    }

    /**
     * Only the failure path closes the loading dialog; on success the view's data setters are
     * responsible for that.
     */
    public void loadMasterFindPlacesData() {
        addSubscription(masterFindPlaceModel.onLoadMasterCarPlaceDatas(), new ApiSubscriber<List<MasterFindPlaceBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().setUserNotCarPlace();
            }

            @Override
            public void onNext(List<MasterFindPlaceBean> masterFindPlaceBeans) {
                // An empty list is shown the same way as a failed request.
                if (masterFindPlaceBeans.size() > 0) {
                    getV().setPlacesData(masterFindPlaceBeans);
                } else {
                    getV().setUserNotCarPlace();
                }
            }
        });
    }
}
