package com.rensatia.meilv.net.bean;

/**
 * 礼物分页。
 */
public class GiftListBean extends BaseBean {
}
