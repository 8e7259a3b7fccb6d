/*
 * Plain data holder for one parking coupon. Each private field is exposed through a getter and
 * setter; the setters check no values and store the given list object itself.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 停车优惠劵详情。value 为 0 时是折扣券；startTime、endTime 是毫秒数的字符串；pname 是可用的商家名；flag 0 未使用。
 */
public class CouponDetailBean extends BaseBean {

    private String title;
    private String info;
    private String avatar;
    private String qrCode;
    private String couponCode;
    /**
     * pname holds the very list passed to setPname, so later changes the caller makes to that list
     * show up here; it is null if never set.
     */
    private List<String> pname;
    /**
     * Because value 0 marks a discount coupon, a coupon whose value was never set also reads as a
     * discount coupon.
     */
    private double value;
    private double discount;
    /**
     * Start and end times are strings of milliseconds, so compare them after Long.parseLong rather
     * than as text: "999" sorts after "1000" as a string although it is smaller.
     */
    private String startTime;
    private String endTime;
    /**
     * flag 0 means unused, which is also what an unset flag reads, so an unset coupon looks
     * unused.
     */
    private int flag;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public List<String> getPname() {
        return pname;
    }

    public void setPname(List<String> pname) {
        this.pname = pname;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
