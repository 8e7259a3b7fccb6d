/*
 * Presenter for the second QR-scan screen: it fetches the user's parking orders and a parking
 * space number, and hands only the first item of each result to the view. Failures are swallowed,
 * so the view hears nothing when a request fails, and an empty result likewise leaves it
 * unchanged.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.model.impl.TenantOrderModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeSecondActivity;

import java.util.List;

/**
 * 描述：扫码页面
 */


public class QrCodeSecondPresent extends BasePresent<QrCodeSecondActivity> {
    public TenantOrderModel mTenantOrderModel = TenantOrderModelImpl.getInstance();

    /**
     * 获取用户订单数据
     *
     * @param token
     */
    public void onLoadTenantOrderData(String token, String lock_state) {
        // The model receives the token with a "token " prefix, e.g. "abc" becomes "token abc".
        String headerToken = "token " + token;

        addSubscription(mTenantOrderModel.getTenantOrderData(headerToken, lock_state), new ApiSubscriber<TenantOrderBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            // Only the first order in getMyParkingOrderVO reaches getUnpaidOrder; an empty list
            // does nothing.
            @Override
            public void onNext(TenantOrderBean tenantOrderBean) {
                //加载用户数据
                if (tenantOrderBean.getMyParkingOrderVO().size() > 0) getV().getUnpaidOrder(tenantOrderBean.getMyParkingOrderVO().get(0));
            }
        });
    }

    /**
     * 获取车位编号
     */
    public void getParkingSpaceNumber(String carParkId) {

        addSubscription(mTenantOrderModel.getParkingSpaceNumber(carParkId), new ApiSubscriber<List<CarPlaceBean>>() {
            @Override
            protected void onFail(NetError error) {
            }

            // Only the first entry reaches the view. An empty list leaves the view unchanged.
            @Override
            public void onNext(List<CarPlaceBean> tenantOrderBean) {
                if (tenantOrderBean.size() > 0) getV().SpaceNumberSuccess(tenantOrderBean.get(0));
            }
        });
    }

}
