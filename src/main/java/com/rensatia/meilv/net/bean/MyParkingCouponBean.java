/*
 * A parking coupon with title, info, avatar and a start and end time; like MyCouponBean, but with
 * avatar in place of discount and value.
 */
package com.rensatia.meilv.net.bean;

public class MyParkingCouponBean extends BaseBean {
    private String title;
    private String info;
    private String avatar;
    /**
     * Primitive longs, so unset times read 0, and nothing checks that startTime comes before
     * endTime.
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
