package com.rensatia.meilv.net.bean;

/**
 * 取消停车订单的结果。
 */
public class CancelOrderBean extends BaseBean {
}
