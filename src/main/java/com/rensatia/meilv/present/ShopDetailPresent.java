/*
 * Backs the shop detail screen: it loads the shop's detail and its coupon list with two separate
 * requests, and handles coupon claiming, following and starting navigation. The two replies may
 * arrive in either order, so each is kept in a field and whichever lands second copies the shop
 * avatar into every coupon entry before the list is shown. Claim and follow calls change the
 * tapped view's selected state only after the server succeeds; failures leave it as it was.
 */
package com.rensatia.meilv.present;

import android.view.View;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.AdminCouponListBean;
import com.rensatia.meilv.net.bean.AdminDetailBean;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.CouponModel;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.ShopModel;
import com.rensatia.meilv.net.model.impl.CouponModelImpl;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.net.model.impl.ShopModelImpl;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;

import io.reactivex.functions.Consumer;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class ShopDetailPresent extends BasePresent<ShopDetailActivity> {
    private ShopModel shopModel = ShopModelImpl.getInstance();
    private FollowModel followModel = FollowModelImpl.getInstance();
    private CouponModel couponModel = CouponModelImpl.getInstance();
    /**
     * Last shop detail received; null until reqDetailData succeeds, and read by reqCouponData to
     * fill coupon avatars.
     */
    private AdminDetailBean adminDetailBean;
    /**
     * Last coupon list received; null until reqCouponData succeeds, and given avatars by initData
     * when the detail comes later.
     */
    private List<AdminCouponListBean> adminCouponListBeen;


    /**
     * 领取优惠劵
     *
     * @param couponId
     * @param view
     */
    public void getCoupon(Integer couponId, final View view) {
        addSubscription(couponModel.coupon(couponId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Marks the coupon as claimed only after the request succeeds.
                view.setSelected(true);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param circleUserId
     * @param type
     * @param view
     */
    public void cancleFollow(int circleUserId, int type, final View view) {
        addSubscription(followModel.cancelFollow(circleUserId, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(false);
            }
        });
    }

    /**
     * 关注
     *
     * @param circleUserId
     * @param type
     * @param view
     */
    public void follow(int circleUserId, int type, final View view) {
        addSubscription(followModel.follow(circleUserId, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(true);
            }
        });
    }


    /**
     * 商家详情
     *
     * @param circleInfoId
     */
    public void reqDetailData(int circleInfoId) {
        addSubscription(shopModel.adminDetail(circleInfoId), new ApiSubscriber<AdminDetailBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(AdminDetailBean adminDetailBean) {
                // Stored before initData so a coupon list that arrives afterwards can take its
                // avatar.
                ShopDetailPresent.this.adminDetailBean = adminDetailBean;
                initData(adminDetailBean);
            }
        });
    }

    /**
     * 初始化商家详情数据
     *
     * @param adminDetailBean
     */
    private void initData(AdminDetailBean adminDetailBean) {
        // The position is built latitude first, as LatLng expects.
        getV().setAddressAndPhone(adminDetailBean.getAddress(), new LatLng(adminDetailBean.getLatitude(), adminDetailBean.getLongitude()), adminDetailBean.getPhone());
        AdminDetailBean.CouponBean couponBean = adminDetailBean.getCoupon();
        // The coupon header is filled only when a coupon exists and its defaultShow is 1;
        // otherwise those views are left untouched.
        if (couponBean != null && couponBean.getDefaultShow() == 1) {
            getV().setCouponTitle(couponBean.getTitle());
            getV().setCouponInfo(couponBean.getInfo());
            // A value of 0 selects the discount form; any other value is shown as an amount, e.g.
            // 20 becomes the text "20".
            if (couponBean.getValue() == 0) {
                //折扣 优惠劵
                getV().setDiscount(couponBean.getDiscount());
            } else {
                getV().setValue(String.valueOf(couponBean.getValue()));
            }
            //设置有效时间
            try {
                String YMD_PATTERN = "yyyy-MM-dd";
                // Start and end times are treated as epoch milliseconds and printed as
                // year-month-day, giving text of the form 使用时间:<start>至<end>; any exception is
                // printed and the rest of the setup goes on.
                SimpleDateFormat mDataFormat = new SimpleDateFormat(YMD_PATTERN);
                getV().setCouponDate("使用时间:" + mDataFormat.format(new Date(couponBean.getStartTime())) + "至" + mDataFormat.format(new Date(couponBean.getEndTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setIsTaskCoupon is called only for a non-zero isTask; a zero value does not reset
            // it.
            if (couponBean.getIsTask() != 0) {
                getV().setIsTaskCoupon();
            }
            // A non-zero receive shows the coupon as already claimed.
            getV().setCouponStatus(couponBean.getReceive() != 0);
            getV().setCouponImage(adminDetailBean.getAvatar());
            getV().setCouponId(couponBean.getId());

        }
        getV().setCircleUserIcon(adminDetailBean.getAvatar());
        getV().setCircleUserNmae(adminDetailBean.getName());
        // Copies the image URL list into an array of the same size, e.g. three URLs give a
        // three-slot array in the same order.
        String[] immgs = new String[adminDetailBean.getImgList().size()];
        for (int i = 0; i < adminDetailBean.getImgList().size(); i++) {
            immgs[i] = adminDetailBean.getImgList().get(i);
        }
        getV().setHeadImages(immgs);
        // A non-zero follow shows the shop as followed.
        getV().setIsFollow(adminDetailBean.getFollow() != 0);
        getV().setCircleType(2);//商家
        getV().setCircleUserContext(adminDetailBean.getSummary());
        getV().setLivesTaskData(adminDetailBean.getLiveTasks());
        getV().setBetweensData(adminDetailBean.getLiveBetweens());
        // The coupon list may already be here and be shown without avatars. The entries are
        // updated in place and the list is shown again.
        if (adminCouponListBeen != null) {
            for (AdminCouponListBean adminCouponListBean : adminCouponListBeen) {
                adminCouponListBean.setAvatar(adminDetailBean.getAvatar());
            }
            getV().setCouponListData(adminCouponListBeen);
        }
    }

    /**
     * 请求优惠劵列表数据
     *
     * @param shopId
     */
    public void reqCouponData(Integer shopId) {
        addSubscription(shopModel.adminCouponList(shopId), new ApiSubscriber<List<AdminCouponListBean>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<AdminCouponListBean> adminCouponListBeen) {
                // Kept even before the detail arrives, so initData can add avatars and show the
                // list again.
                ShopDetailPresent.this.adminCouponListBeen = adminCouponListBeen;
                // With no detail yet, the list is shown without avatars for now.
                if (adminDetailBean != null) {
                    for (AdminCouponListBean adminCouponListBean : adminCouponListBeen) {
                        adminCouponListBean.setAvatar(adminDetailBean.getAvatar());
                    }
                }
                getV().setCouponListData(adminCouponListBeen);
            }
        });
    }

    /**
     * 打开导航
     */
    public void openNavigation() {
        // The dialog is dismissed only once a location is delivered.
        getV().showLoadingDialog();
        LocationServer.getLocationInfo().subscribe(new Consumer<AMapLocation>() {
            @Override
            public void accept(AMapLocation aMapLocation) throws Exception {
                getV().disarmLoadingDialog();
                // Passes the current address, with longitude before latitude.
                getV().openNavigation(aMapLocation.getAddress(), aMapLocation.getLongitude(), aMapLocation.getLatitude());
            }
        });
    }

}
