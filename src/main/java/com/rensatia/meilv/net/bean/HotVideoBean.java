package com.rensatia.meilv.net.bean;

/**
 * 热门视频分页。
 */
public class HotVideoBean extends BaseBean {
}
