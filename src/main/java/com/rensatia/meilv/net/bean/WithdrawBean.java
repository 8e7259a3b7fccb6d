/*
 * Holds a single balance as a double; an unset balance reads as 0.0.
 */
package com.rensatia.meilv.net.bean;

public class WithdrawBean extends BaseBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
