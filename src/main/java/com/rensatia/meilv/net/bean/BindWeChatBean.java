package com.rensatia.meilv.net.bean;

/**
 * 绑定微信的结果。
 */
public class BindWeChatBean extends BaseBean {
}
