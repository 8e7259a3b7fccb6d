/*
 * Loads one parking coupon's detail while a loading dialog shows, then pushes each field into
 * MyParkCouponDetatilActivity. Shop names are joined, value or discount is chosen, and the start
 * and end timestamps are formatted into a date range.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CouponDetailBean;
import com.rensatia.meilv.net.model.CouponModel;
import com.rensatia.meilv.net.model.impl.CouponModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.MyParkCouponDetatilActivity;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class MyParkCouponDetatilPresent extends BasePresent<MyParkCouponDetatilActivity> {
    private CouponModel couponModel = CouponModelImpl.getInstance();

    /**
     * The boolean is sent as 1 for true and 0 for false.
     */
    public void reqMyCouponData(final int id, boolean isfour) {
        getV().showLoadingDialog();
        addSubscription(couponModel.couponDetail(id,isfour?1:0), new ApiSubscriber<CouponDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
            }

            @Override
            public void onNext(CouponDetailBean couponListBean) {
                getV().disarmLoadingDialog();
                getV().setQRcodeImage(couponListBean.getQrCode());
                getV().setShopIcon(couponListBean.getAvatar());
                // Names are joined with "、" and the trailing separator is removed, e.g. ["A","B"]
                // becomes "A、B". A null or empty list passes null to the view.
                if (couponListBean.getPname() != null && couponListBean.getPname().size() > 0) {
                    StringBuilder shopNameSb = new StringBuilder();
                    for (String shopName : couponListBean.getPname()) {
                        shopNameSb.append(shopName).append("、");
                    }
                    shopNameSb.deleteCharAt(shopNameSb.toString().length() - 1);
                    getV().setShopName(shopNameSb.toString());
                } else
                    getV().setShopName(null);

                // no value set: show the discount instead
                if (couponListBean.getValue() == 0.00)
                    getV().setDiscount(couponListBean.getDiscount());
                else
                    getV().setValue(couponListBean.getValue());

                getV().setCode(couponListBean.getCouponCode());
                // Start and end are parsed as millisecond timestamps and formatted as yyyy-MM-dd
                // joined by "至". If either fails to parse, the time is left unset and the
                // remaining setters still run.
                try {
                    String YMD_PATTERN = "yyyy-MM-dd";
                    SimpleDateFormat mDataFormat = new SimpleDateFormat(YMD_PATTERN);
                    getV().setTime(mDataFormat.format(new Date(Long.parseLong(couponListBean.getStartTime()))) + "至" + mDataFormat.format(new Date(Long.parseLong(couponListBean.getEndTime()))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getV().setCouponName(couponListBean.getTitle());
                // A flag of 0 shows the unused label; any other value shows the used label.
                getV().setStatu(couponListBean.getFlag() == 0 ? "未使用" : "已使用");
                getV().CouponInfo(couponListBean.getInfo());

            }
        });
    }
}
