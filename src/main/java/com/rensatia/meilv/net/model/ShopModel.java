/*
 * Declares shop and admin lookups, each emitting through an RxJava Flowable: hot admins near a
 * location, paged hot shops by type, and an admin's detail, live list and coupon list by user id.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.AdminCouponListBean;
import com.rensatia.meilv.net.bean.AdminDetailBean;
import com.rensatia.meilv.net.bean.AdminLiveListBean;
import com.rensatia.meilv.net.bean.HotAdminListBean;
import com.rensatia.meilv.net.bean.HotShopBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ShopModel {

    /**
     * lng comes before lat here, the reverse of the order in UserModel.changeUserInfo.
     */
    Flowable<HotAdminListBean> hotAdminList(Double lng, Double lat);

    Flowable<HotShopBean> hotShop(Integer typeId, Integer pageNo, Integer pageSize);

    Flowable<AdminDetailBean> adminDetail(Integer userId);

    /**
     * The page number comes last, after userId and type.
     */
    Flowable<AdminLiveListBean> adminLiveList(Integer userId, Integer type, Integer pageNo);

    Flowable<List<AdminCouponListBean>> adminCouponList(Integer userId);
}
