package com.rensatia.meilv.net.bean;

/**
 * Declares no fields; everything it carries comes from BaseBean.
 */
public class RewardGiftBean extends BaseBean {
}
