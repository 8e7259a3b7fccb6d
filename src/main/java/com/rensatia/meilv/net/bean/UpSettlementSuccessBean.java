/*
 * Holds one settlement record as a flat set of private fields. Each field is read and written only
 * through its own getter and setter, with no validation, conversion or derived values.
 * Identifiers, times, prices, location, coupon and scale values sit side by side, but no method
 * reads one field to compute another. So any consistency between, say, startUseTime, endUseTime
 * and money depends entirely on whoever fills the object. Fields never set keep Java defaults: 0
 * or 0.0 for numbers, false for villageVip and null for the Strings.
 */
package com.rensatia.meilv.net.bean;

/**
 * Extends BaseBean, so whatever fields or behaviour BaseBean declares come along with the ones
 * listed here.
 */
public class UpSettlementSuccessBean extends BaseBean {

    private int id;
    private int userId;
    private int orderType;
    private String carCode;
    private int parkingSpacesId;
    private int packingMasterId;
    /**
     * parkingLotId and packingMasterUserId are Strings, while parkingSpacesId and packingMasterId
     * are ints. Matching or comparing ids across these fields needs an explicit conversion.
     */
    private String parkingLotId;
    private String packingMasterUserId;
    /**
     * The four time fields (lockingTime, startUseTime, endUseTime, endTime) are longs, while
     * payTime is a String. payTime cannot be compared or subtracted with them without parsing it
     * first.
     */
    private long lockingTime;
    private long startUseTime;
    private long endUseTime;
    private int status;
    private String payTime;
    private double unitPrice;
    /**
     * unitPrice is a double but overTimePrice is an int, so an overtime price such as 2.5 cannot
     * be held. Arithmetic that mixes the two widens to double.
     */
    private int overTimePrice;
    private String address;
    private double longitude;
    private double latitude;
    private double money;
    /**
     * Kept as an int rather than a boolean, so callers test it against numeric values; an unset
     * object reads 0 here.
     */
    private int isOverTime;
    private int flag;
    private long endTime;
    /**
     * An int here, whereas WilOrderBean keeps myCouponId as a String, so moving the value between
     * the two beans needs a conversion.
     */
    private int myCouponId;
    private int scale0;
    private int scale1;
    private int scale2;
    /**
     * Of the scale values only scale3 is a double. scale0, scale1, scale2, scale4 and
     * scaleParkingLot are ints and cannot hold a fraction such as 0.8.
     */
    private double scale3;
    private int scale4;
    private int scaleParkingLot;
    private boolean villageVip;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setParkingSpacesId(int parkingSpacesId) {
        this.parkingSpacesId = parkingSpacesId;
    }

    public int getParkingSpacesId() {
        return parkingSpacesId;
    }

    public void setPackingMasterId(int packingMasterId) {
        this.packingMasterId = packingMasterId;
    }

    public int getPackingMasterId() {
        return packingMasterId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setPackingMasterUserId(String packingMasterUserId) {
        this.packingMasterUserId = packingMasterUserId;
    }

    public String getPackingMasterUserId() {
        return packingMasterUserId;
    }

    public void setLockingTime(long lockingTime) {
        this.lockingTime = lockingTime;
    }

    public long getLockingTime() {
        return lockingTime;
    }

    public void setStartUseTime(long startUseTime) {
        this.startUseTime = startUseTime;
    }

    public long getStartUseTime() {
        return startUseTime;
    }

    public void setEndUseTime(long endUseTime) {
        this.endUseTime = endUseTime;
    }

    public long getEndUseTime() {
        return endUseTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setOverTimePrice(int overTimePrice) {
        this.overTimePrice = overTimePrice;
    }

    public int getOverTimePrice() {
        return overTimePrice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    public int getIsOverTime() {
        return isOverTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setMyCouponId(int myCouponId) {
        this.myCouponId = myCouponId;
    }

    public int getMyCouponId() {
        return myCouponId;
    }

    public void setScale0(int scale0) {
        this.scale0 = scale0;
    }

    public int getScale0() {
        return scale0;
    }

    public void setScale1(int scale1) {
        this.scale1 = scale1;
    }

    public int getScale1() {
        return scale1;
    }

    public void setScale2(int scale2) {
        this.scale2 = scale2;
    }

    public int getScale2() {
        return scale2;
    }

    public void setScale3(double scale3) {
        this.scale3 = scale3;
    }

    public double getScale3() {
        return scale3;
    }

    public void setScale4(int scale4) {
        this.scale4 = scale4;
    }

    public int getScale4() {
        return scale4;
    }

    public void setScaleParkingLot(int scaleParkingLot) {
        this.scaleParkingLot = scaleParkingLot;
    }

    public int getScaleParkingLot() {
        return scaleParkingLot;
    }

    public void setVillageVip(boolean villageVip) {
        this.villageVip = villageVip;
    }

    /**
     * Named with a get prefix rather than is, so any JavaBeans-style lookup of this boolean
     * property must use the getter name exactly as written.
     */
    public boolean getVillageVip() {
        return villageVip;
    }
}
