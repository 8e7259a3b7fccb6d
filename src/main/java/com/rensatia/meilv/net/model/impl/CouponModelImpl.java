/*
 * Forwards coupon requests to the shared API service through one instance created on first use.
 * The list methods compose only XApi's scheduler transformer. coupon, findPayMoney, findDzPayMoney
 * and couponDetail also apply XApi's API transformer. Only coupon builds a RequestBodyParam; the
 * rest pass their arguments directly as service parameters.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CouponDetailBean;
import com.rensatia.meilv.net.bean.MyCouponBean;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.net.bean.MyParkingCouponBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.CouponModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

import java.util.List;

public class CouponModelImpl implements CouponModel {
    private CouponModelImpl() {
    }

    private static CouponModel couponModel = null;

    public static CouponModel getInstance() {
        if (couponModel == null) {
            couponModel = new CouponModelImpl();
        }
        return couponModel;
    }

    @Override
    public Flowable<BaseBean> coupon(Integer couponId) {
        // The coupon id is sent in a request body under couponId. This is the only request body
        // built in this class.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("couponId", couponId);
        return HttpRequest.getApiService()
                .coupon(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<List<MyCouponBean>> myCoupon(int type) {
        // Only the scheduler transformer is applied, so the list reaches the subscriber as the
        // service emits it, without passing through getApiTransformer.
        return HttpRequest.getApiService()
                .myCoupon(type)
                .compose(XApi.<List<MyCouponBean>>getScheduler());
    }

    @Override
    public Flowable<List<MyCouponNewBean>> getCwsCoupon() {
        return HttpRequest.getApiService()
                .getCwsCoupon()
                .compose(XApi.<List<MyCouponNewBean>>getScheduler());
    }

    @Override
    public Flowable<List<MyParkingCouponBean>> myParkingCoupon() {
        return HttpRequest.getApiService()
                .myParkingCoupon()
                .compose(XApi.<List<MyParkingCouponBean>>getScheduler());
    }

    /**
     * Calls the overload of getCwsCoupon that takes orderId; getCwsCoupon above calls the
     * no-argument form. Both yield lists of MyCouponNewBean.
     */
    @Override
    public Flowable<List<MyCouponNewBean>> payParkingCoupon(int orderId) {
        return HttpRequest.getApiService()
                .getCwsCoupon(orderId)
                .compose(XApi.<List<MyCouponNewBean>>getScheduler());
    }

    @Override
    public Flowable<List<MyCouponNewBean>> getDzCoupon(int orderId) {
        return HttpRequest.getApiService()
                .getDzCoupon(orderId)
                .compose(XApi.<List<MyCouponNewBean>>getScheduler());
    }

    @Override
    public Flowable<RechargeBaseBean> findPayMoney(String myCouponId, String busId) {
        return HttpRequest.getApiService()
                .findPayMoney(myCouponId, busId)
                .compose(XApi.<RechargeBaseBean>getScheduler())
                .compose(XApi.<RechargeBaseBean>getApiTransformer());
    }

    /**
     * Arguments go in the order couponDetailsId, then id. Both are Strings, so swapping them
     * compiles but sends mismatched identifiers.
     */
    @Override
    public Flowable<WilOrderBean> findDzPayMoney(String couponDetailsId, String id) {
        return HttpRequest.getApiService()
                .findDzPayMoney(couponDetailsId, id)
                .compose(XApi.<WilOrderBean>getScheduler())
                .compose(XApi.<WilOrderBean>getApiTransformer());
    }

    @Override
    public Flowable<CouponDetailBean> couponDetail(int couponId, int isfour) {
        // isfour is passed unchanged as the second service argument; this method gives its value
        // no meaning.
        return HttpRequest.getApiService()
                .couponDetail(couponId, isfour)
                .compose(XApi.<CouponDetailBean>getScheduler())
                .compose(XApi.<CouponDetailBean>getApiTransformer());
    }

}
