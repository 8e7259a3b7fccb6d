/*
 * Holds one result made of an id, a money amount and a start and end time, with no logic beyond
 * accessors.
 */
package com.rensatia.meilv.net.bean;

public class UpSuccessBean extends BaseBean {
    private int id;
    private double money;
    /**
     * Both times are boxed Long and are null when unset, so unboxing either into a long throws
     * NullPointerException.
     */
    private Long startUseTime;
    private Long endUseTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Long getStartUseTime() {
        return startUseTime;
    }

    public void setStartUseTime(Long startUseTime) {
        this.startUseTime = startUseTime;
    }

    public Long getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(Long endUseTime) {
        this.endUseTime = endUseTime;
    }
}
