package com.rensatia.meilv.net.bean;

/**
 * 轮播图详情。
 */
public class BannerDetailBean extends BaseBean {
}
