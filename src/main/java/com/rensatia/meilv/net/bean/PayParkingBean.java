package com.rensatia.meilv.net.bean;

/**
 * 停车费、道闸订单支付下单的结果：与 PayBean 同形（支付宝 orderStr / 微信支付包），嵌套类沿用 PayBean 的。
 */
public class PayParkingBean extends PayBean {
}
