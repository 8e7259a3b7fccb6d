/*
 * Comment and reply requests returned as Flowables. The type codes 1 and 2 below distinguish
 * circle posts from strategy articles.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MoreReplyBean;

import io.reactivex.Flowable;

import java.util.List;

public interface DiscussModel {

    /**
     * 评论类型：
     * 1：圈子
     * 2：攻略
     */
    public static final int DISCUSS_TYPE_CIRLE  = 1;
    public static final int DISCUSS_TYPE_STRATEGY  = 2;

    /**
     * pageSize comes before pageNum here, the reverse of discuss, so positional arguments must
     * follow each signature exactly.
     */
    Flowable<BaseBean> reply(Integer userId, Integer commentId, String content, Integer pageSize, Integer pageNum, Integer type);

    Flowable<BaseBean> discuss(Integer targetId, String content, Integer pageNum, Integer pageSize);

    Flowable<List<MoreReplyBean>> MoreReply(Integer circleId, Integer type);
}
