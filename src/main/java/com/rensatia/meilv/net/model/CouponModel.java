package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CouponDetailBean;
import com.rensatia.meilv.net.bean.MyCouponBean;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.net.bean.MyParkingCouponBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.bean.WilOrderBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * By its own documentation, calling findDzPayMoney marks the order as prepaid, so it is not a
 * plain read to repeat freely.
 */
public interface CouponModel {
    /**
     * 获取我的优惠券列表
     * @param status 优惠券状态（0：未使用  1：已使用 2：已过期）
     * @return
     */
    Flowable<List<MyCouponBean>> myCoupon(int status);

    /**
     * 获取优惠券
     * @return
     */
    Flowable<BaseBean> coupon(Integer couponId);

    /**
     * 优惠券详情
     * @param couponId  优惠劵id
     * @param userId    用户id
     * @return
     */
    Flowable<CouponDetailBean> couponDetail(int couponId, int userId);

    /**
     * 单订支付时，调用此接口去获取支付信息（调用此接口时表示对应的订单预支付完成）
     * @param orderId       订单id
     * @param myCouponId    优惠券id（没有使用优惠券时为0）
     * @return
     */
    Flowable<WilOrderBean> findDzPayMoney(String orderId, String myCouponId);

    /**
     * 充值支付，调用此接口去获取支付信息
     * @param rechargeId    充值id
     * @return
     */
    Flowable<RechargeBaseBean> findPayMoney(String rechargeId, String payType);

    /**
     * 洗车订单优惠劵
     * @param orderType
     * @return
     */
    Flowable<List<MyCouponNewBean>> payParkingCoupon(int orderType);

    /**
     * 获取停车劵列表
     * @return
     */
    Flowable<List<MyParkingCouponBean>> myParkingCoupon();

    /**
     * 车位服务卷
     * @return
     */
    Flowable<List<MyCouponNewBean>> getCwsCoupon();

    /**
     * 订单优惠劵
     * @param orderLeibie
     * @return
     */
    Flowable<List<MyCouponNewBean>> getDzCoupon(int orderLeibie);
}
