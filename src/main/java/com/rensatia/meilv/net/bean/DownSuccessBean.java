package com.rensatia.meilv.net.bean;

/**
 * 车位锁降下成功。
 */
public class DownSuccessBean extends BaseBean {
}
