package com.rensatia.meilv.net.bean;

/**
 * 上传坐标的结果。
 */
public class CoordinateBean extends BaseBean {
}
