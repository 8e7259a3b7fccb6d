/*
 * Fetches parking coupon lists for MyParkCouponActivity and passes each list to the view's
 * getCwsCoupon. Failures change nothing on screen.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.net.model.CouponModel;
import com.rensatia.meilv.net.model.impl.CouponModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.MyParkCouponActivity;

import java.util.ArrayList;
import java.util.List;

public class MyParkCouponPresent extends BasePresent<MyParkCouponActivity> {
    private CouponModel couponModel = CouponModelImpl.getInstance();

    /**
     * Loads the user's coupons with no arguments and forwards the list as received.
     */
    public void getCwsCoupon() {
        addSubscription(couponModel.getCwsCoupon(), new ApiSubscriber<List<MyCouponNewBean>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<MyCouponNewBean> myCouponBeen) {
                getV().getCwsCoupon(myCouponBeen);
            }
        });
    }

    /**
     * Loads coupons tied to one order id. The full list, as returned by the server, is what
     * reaches the view, through the same getCwsCoupon method.
     */
    public void DzCouponInfo(int orderId){
        addSubscription(couponModel.getDzCoupon(orderId), new ApiSubscriber<List<MyCouponNewBean>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<MyCouponNewBean> myCouponBeen) {
                List<String> couponBeen = new ArrayList<>();
                for (int i =1;i<myCouponBeen.size();i++){
                    couponBeen.add(myCouponBeen.get(i).getCouponTitle());
                }
                getV().getCwsCoupon(myCouponBeen);
            }
        });
    }
}
