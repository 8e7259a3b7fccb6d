/*
 * One coupon held by the user: its own id, the couponId it refers to, title, type, amounts, a
 * number, an expiry time and a car code.
 */
package com.rensatia.meilv.net.bean;

public class MyCouponNewBean extends BaseBean {
    /**
     * id and couponId are separate fields and may differ.
     */
    private int id;
    private int couponId;
    private String couponTitle;
    private int type;
    /**
     * Unlike MyCouponBean, discount is a String here, so parse it before any arithmetic;
     * Double.parseDouble throws NumberFormatException on text it cannot read.
     */
    private String discount;
    /**
     * time, number and type are plain ints with no range or value check.
     */
    private int time;
    private double value;
    private int number;
    /**
     * A primitive long, so a missing expiry reads 0, not null.
     */
    private long expireTime;
    private String carCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }
}
