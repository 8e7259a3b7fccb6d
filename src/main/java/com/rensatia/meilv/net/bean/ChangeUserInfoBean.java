package com.rensatia.meilv.net.bean;

/**
 * 修改用户资料的结果。
 */
public class ChangeUserInfoBean extends BaseBean {
}
