package com.rensatia.meilv.net.bean;

/**
 * 动态分页。
 */
public class FindCircleInfosBean extends BaseBean {
}
