package com.rensatia.meilv.net.bean;

/**
 * 发布动态的结果。
 */
public class CircleInfoBean extends BaseBean {
}
