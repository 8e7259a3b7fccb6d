/*
 * Fetches the car parks for a province name and passes the list to the car-park chooser screen.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CarParkBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorApplyChoParkActivity;

import java.util.List;

public class ApplyVisitorChoParkPresent extends BasePresent<VisitorApplyChoParkActivity> {

    private VisitorModel visitorModel = VisitorModelImpl.getInstance();

    public void getCarParklist(String provinceName){

        // provinceName is passed through unchecked, including null or empty values.
        addSubscription(visitorModel.getcarparklist(provinceName)
                , new ApiSubscriber<List<CarParkBean>>() {
                    // Errors are swallowed, so on failure the view is never called.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(List<CarParkBean> list) {
                        getV().onCarParkListSuccess(list);
                    }
                });

    }
}
