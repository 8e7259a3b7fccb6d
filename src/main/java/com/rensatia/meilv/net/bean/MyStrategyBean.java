package com.rensatia.meilv.net.bean;

/**
 * 我的（或他人的）攻略列表的一页：与 StrategyListBean 同形（content / totalElements），ContentBean 沿用它的。
 */
public class MyStrategyBean extends StrategyListBean {
}
