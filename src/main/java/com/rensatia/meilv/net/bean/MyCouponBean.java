/*
 * One coupon with its title, info, discount, value and a start and end time, all only stored and
 * returned.
 */
package com.rensatia.meilv.net.bean;

public class MyCouponBean extends BaseBean {
    private String title;
    private String info;
    /**
     * discount and value are both doubles, with no rule here on which one applies; unset they read
     * 0.0.
     */
    private double discount;
    private double value;
    /**
     * Primitive longs, so unset times read 0 rather than null, and nothing checks that startTime
     * comes before endTime.
     */
    private long startTime;
    private long endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
