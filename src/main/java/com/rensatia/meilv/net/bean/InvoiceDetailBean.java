/*
 * Holds one order that can be invoiced. Each field has a plain getter and setter, and ischeck is a
 * flag set and read only on the client.
 */
package com.rensatia.meilv.net.bean;

/**
 * 可开发票的订单。ischeck 只在本地用（是否勾选）。
 */
public class InvoiceDetailBean extends BaseBean {

    private int orderId;
    private int type;
    private boolean ischeck;
    private String carParkName;
    private String carCode;
    /**
     * money is a double, so summing the selected orders can drift, for example 0.1 + 0.2 gives
     * 0.30000000000000004; round before display.
     */
    private double money;
    /**
     * createTime is a boxed Long, so it is null when unset. Unboxing a null value into a long, or
     * doing arithmetic on it, throws NullPointerException.
     */
    private Long createTime;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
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
