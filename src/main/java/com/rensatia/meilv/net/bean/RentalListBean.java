/*
 * Stores one record with an int id, a name, a double money amount and a boxed Long creation time.
 */
package com.rensatia.meilv.net.bean;

/**
 * 设备/保险金记录：名称、金额、缴纳时间。
 */
public class RentalListBean extends BaseBean {
    private int id;
    private String name;
    private double money;
    /**
     * createTime is a boxed Long and is null when unset, so unboxing it to long throws
     * NullPointerException. money, by contrast, defaults to 0.0.
     */
    private Long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
