/*
 * Holds a boxed Double deposit, so an absent value stays null, not 0.0.
 */
package com.rensatia.meilv.net.bean;

public class DepositBean extends BaseBean {

    private Double deposit;


    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

}
