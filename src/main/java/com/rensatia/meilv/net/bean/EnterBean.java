package com.rensatia.meilv.net.bean;

/**
 * 扫码进场的结果。
 */
public class EnterBean extends BaseBean {
}
