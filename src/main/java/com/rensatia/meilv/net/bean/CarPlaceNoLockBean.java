/*
 * Plain data holder for a parking lot without space locks. Each private field is exposed unchanged
 * through a getter and setter, with no checks or derived values.
 */
package com.rensatia.meilv.net.bean;

/**
 * 无车位锁停车场详情。nopsNumber 是车位数，leaveOverTime 单位分钟；ownerNature 为 1 时暂不开放预约。
 */
public class CarPlaceNoLockBean extends BaseBean {

    private String address;
    private double latitude;
    private double longitude;
    private int type;
    /**
     * nopsNumber is a plain count that reads 0 when unset, and nothing here keeps it non-negative.
     */
    private int nopsNumber;
    private double unitPrice;
    /**
     * leaveOverTime is in minutes, so 30 means half an hour; multiply by 60,000 before comparing
     * it with millisecond times such as those in CarPlaceDetail.
     */
    private int leaveOverTime;
    /**
     * An unset ownerNature reads 0, which is not the value 1 that closes booking.
     */
    private int ownerNature;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNopsNumber() {
        return nopsNumber;
    }

    public void setNopsNumber(int nopsNumber) {
        this.nopsNumber = nopsNumber;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getLeaveOverTime() {
        return leaveOverTime;
    }

    public void setLeaveOverTime(int leaveOverTime) {
        this.leaveOverTime = leaveOverTime;
    }

    public int getOwnerNature() {
        return ownerNature;
    }

    public void setOwnerNature(int ownerNature) {
        this.ownerNature = ownerNature;
    }
}
