package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;

import io.reactivex.Flowable;

/**
 * 点赞model
 */
public interface LikesModel {

    /**
     * 点赞
     * @param targetId 目标ID
     * @param type 点赞类型：1：圈子 2：攻略
     * @return
     */
    Flowable<BaseBean> like(Integer targetId, Integer type);

    /**
     * 取消点赞
     * @param targetId 目标ID
     * @param type 点赞类型： 1：圈子 2：攻略
     * @return
     */
    Flowable<BaseBean> cancelLike(Integer targetId, Integer type);
}
