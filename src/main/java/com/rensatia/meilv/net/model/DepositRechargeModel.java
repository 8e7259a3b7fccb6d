/*
 * Deposit requests as Flowables: the current deposit, returning it, and findBkDeposit with a pay
 * type, id and category.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;

import io.reactivex.Flowable;

/**
 * 保证金充值model
 */
public interface DepositRechargeModel {

    Flowable<DepositBean> MyDeposit();

    Flowable<RechargeBaseBean> onReturnDeposit();

    Flowable<RechargeBaseBean> findBkDeposit(String payTpye, String bkDepositId, String bkDepositCat);
}
