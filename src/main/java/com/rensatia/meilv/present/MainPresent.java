/*
 * Loads two things for the main screen and hands them to MainActivity: the current version info,
 * which the view compares against, and whether the user has an unpaid order. Each request is
 * registered through addSubscription.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.HaveUnpaidOrderBean;
import com.rensatia.meilv.net.bean.VersionBean;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.MainActivity;

public class MainPresent extends BasePresent<MainActivity> {

    /**
     * 获取版本信息
     */
    public void getVerCode() {
        // The request goes through the scheduler transformer and the API transformer, and any
        // failure message is shown as a toast.
        addSubscription(HttpRequest.getApiService().version()
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer()), new ApiSubscriber<VersionBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(VersionBean versionBean) {
                getV().compareVersion(versionBean);
            }
        });

    }

    /**
     * 获取未支付订单状态
     */
    public void reqStatue() {
        // Unlike version(), this request applies only the scheduler transformer.
        addSubscription(HttpRequest.getApiService().isHaveUnpaidOrder()
                .compose(XApi.getScheduler()), new ApiSubscriber<HaveUnpaidOrderBean>() {
            // Failures are ignored, so the view keeps whatever unpaid-order state it last had.
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(HaveUnpaidOrderBean haveUnpaidOrderBean) {
                // Only a flag of exactly 0 means no unpaid order. Any other value, for example 1
                // or -1, sets it to true.
                if (haveUnpaidOrderBean.getFlag() == 0) {//为false
                    //没有未支付订单
                    getV().setNotPayOrder(false);
                } else {
                    //有未支付订单
                    getV().setNotPayOrder(true);
                }
            }
        });
    }
}
