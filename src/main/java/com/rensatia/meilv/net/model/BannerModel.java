package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BannerDetailBean;
import com.rensatia.meilv.net.bean.BannerListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * bannerList's type takes one of the constants below. It is a boxed Integer, so the compiler does
 * not stop a null or a value outside them.
 */
public interface BannerModel {
    /**
     * 轮播图类型：
     */
    public static final int BANNERMODEL_TYPE_CIRCLE = 1; // 圈子

    public static final int BANNERMODEL_TYPE_RAIDERS = 2; // 攻略

    /**
     * 获取轮播图接口
     * @param type
     * @return
     */
    Flowable<List<BannerListBean>> bannerList(Integer type);

    /**
     * 获取轮播图详细信息接口
     * @param bannerId  信息
     * @return
     */
    Flowable<BannerDetailBean> bannerDetail(Integer bannerId);
}
