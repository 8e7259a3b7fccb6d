/*
 * Carries one merchant coupon from a list response. Amounts are a double and a string, times are
 * longs, and the remaining flags are plain ints with no range checks in this class.
 */
package com.rensatia.meilv.net.bean;

/**
 * 商家的优惠劵。value 为 0 时是折扣券，discount 是折扣（如 "0.85"）；时间是毫秒。avatar 不来自服务器，由商家详情填入。
 */
public class AdminCouponListBean extends BaseBean {

    private int id;
    private String title;
    private String info;
    private double value;
    /**
     * Kept as a String, unlike the Double discount in AdminDetailBean.CouponBean, so it must be
     * parsed before any arithmetic, e.g. "0.85" becomes 0.85.
     */
    private String discount;
    /**
     * Uses long because millisecond timestamps overflow int, which tops out at 2147483647, only
     * about 24.8 days in milliseconds.
     */
    private long startTime;
    private long endTime;
    /**
     * receive, flag and isTask are plain ints, so unset ones read 0.
     */
    private int receive;
    private int flag;
    private int isTask;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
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

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsTask() {
        return isTask;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
