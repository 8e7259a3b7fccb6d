package com.rensatia.meilv.net.bean;

/**
 * 绑定支付宝的结果。
 */
public class BindAlipayBean extends BaseBean {
}
