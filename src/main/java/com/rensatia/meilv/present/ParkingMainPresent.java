/*
 * Requests the app's version information for the parking main screen and shows a toast when the
 * request fails.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.VersionBean;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;

public class ParkingMainPresent extends BasePresent<ParkingMainActivity> {

    public void getVerCode() {
        // Applies the scheduler and then the API transformer before subscribing. Only failures
        // reach the view, as a toast of the error message.
        addSubscription(HttpRequest.getApiService().version()
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer()), new ApiSubscriber<VersionBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(VersionBean versionBean) {

            }
        });
    }

}
