package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BlackListPageBean;

import io.reactivex.Flowable;

/**
 * 黑名单契约
 */
public interface BlackListModel {
    /**
     * 获取黑名单信息列表
     * @param pageNum  页数
     * @param pageSize 行数
     * @return
     */
    Flowable<BlackListPageBean> blackListPage(Integer pageNum, Integer pageSize);

    /**
     * 添加黑名单接口
     * @param userId
     * @return
     */
    Flowable<BaseBean> addBlackList(Integer userId);

    /**
     * 取消拉黑接口
     * @return
     */
    Flowable<BaseBean> deleteBlackList(Integer userId);
}
