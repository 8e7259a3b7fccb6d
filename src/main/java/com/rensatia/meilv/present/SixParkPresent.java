/*
 * Requests the places of one car park by its ID and passes the returned list to the view
 * unchanged; a failed request is ignored and leaves the view as it was.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.SixPlaceBean;
import com.rensatia.meilv.net.model.CarPlaceDetailModel;
import com.rensatia.meilv.net.model.impl.CarPlaceDetailModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.SixParkActivity;

import java.util.List;

public class SixParkPresent extends BasePresent<SixParkActivity> {
    private CarPlaceDetailModel carPlaceDetailModel = CarPlaceDetailModelImpl.getInstance();

    /**
     * carParkId is passed as given, and each call starts a new request.
     */
    public void getParkInfo(String carParkId) {
        addSubscription(carPlaceDetailModel.getSixPlace(carParkId), new ApiSubscriber<List<SixPlaceBean>>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(List<SixPlaceBean> sixPlaceBeans) {
                getV().setParkInfo(sixPlaceBeans);
            }
        });
    }
}
