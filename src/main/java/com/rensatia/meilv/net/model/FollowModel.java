package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyFansListBean;
import com.rensatia.meilv.net.bean.MyFollowListBean;

import io.reactivex.Flowable;

public interface FollowModel {
    /**
     * 关注类型
     * 1：关注个人
     * 2：关注商铺
     */
    public static final int FOLLOWMODEL_TYPE_PERSONAGE = 1;

    public static final int FOLLOWMODEL_TYPE_SHOP = 2;

    /**
     * 获取粉丝列表接口
     * @param pageNum 页码
     * @param pageSize 大小
     * @return
     */
    Flowable<MyFansListBean> myFansList(Integer pageNum, Integer pageSize);

    /**
     * 获取关注列表
     * @param pageNum 页数
     * @param pageSize 行数
     * @param type 类型
     * @return
     */
    Flowable<MyFollowListBean> myFollowList(Integer pageNum, Integer pageSize, Integer type);

    /**
     * follow and cancelFollow take primitive ints, so neither argument can be null. type is one of
     * the FOLLOWMODEL_TYPE constants.
     */
    Flowable<BaseBean> follow(int followId, int type);

    Flowable<BaseBean> cancelFollow(int followId, int type);

    Flowable<MyFansListBean> otherMyFansList(Integer userId, Integer pageNum, Integer pageSize);

    /**
     * Same arguments as myFollowList, with userId added in front.
     */
    Flowable<MyFollowListBean> otherMyFollowList(Integer userId, Integer pageNum, Integer pageSize, Integer type);
}
