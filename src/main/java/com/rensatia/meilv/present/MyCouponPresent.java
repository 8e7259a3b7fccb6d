/*
 * Requests coupons through CouponModel and delivers the list to whichever of two screens owns the
 * presenter.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.net.model.CouponModel;
import com.rensatia.meilv.net.model.impl.CouponModelImpl;
import com.rensatia.meilv.ui.activity.personal.MyCouponActivity;
import com.rensatia.meilv.ui.fragment.personal.MyCouponFragment;

import java.util.List;

/**
 * Loads the coupon list in one request with no paging, for the centre's coupon screen or a wallet coupon tab.
 */
public class MyCouponPresent extends BasePresent<IView>{
    private CouponModel couponModel;

    public MyCouponPresent(){
        couponModel = CouponModelImpl.getInstance();
    }

    public void getCwsCoupon(){

        // Failures are ignored, so neither screen is told that the request ended.
        addSubscription(couponModel.getCwsCoupon(), new ApiSubscriber<List<MyCouponNewBean>>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(List<MyCouponNewBean> myCouponBean) {
                // The view is typed as IView, so the result is routed by runtime type. A
                // MyCouponFragment receives it, and any other view is cast to MyCouponActivity,
                // which throws ClassCastException if the view is some other class.
                if (getV() instanceof MyCouponFragment) {
                    ((MyCouponFragment) getV()).getCwsCoupon(myCouponBean);
                } else {
                    ((MyCouponActivity) getV()).getCwsCoupon(myCouponBean);
                }
            }
        });
    }
}
