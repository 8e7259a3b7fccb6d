/*
 * Carries an id, lockingTime as an unparsed string and money as a double, all only stored and
 * returned.
 */
package com.rensatia.meilv.net.bean;

public class ParkingRefreshBean extends BaseBean {
    private int id;
    private String lockingTime;
    /**
     * money is a double, so round it before showing it.
     */
    private double money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLockingTime() {
        return lockingTime;
    }

    public void setLockingTime(String lockingTime) {
        this.lockingTime = lockingTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
