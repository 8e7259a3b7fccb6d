package com.rensatia.meilv.net.bean;

/**
 * 关注列表的一页：与 MyFansListBean 同形（content / totalElements），ContentBean 沿用它的。
 */
public class MyFollowListBean extends MyFansListBean {
}
