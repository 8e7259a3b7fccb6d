/*
 * Mutable holder for an order record that extends BaseBean. Each private field has a plain getter
 * and setter with no validation or conversion. The numeric fields are primitives, so a value that
 * is never set reads as 0 or 0.0 rather than null. The fields typed Object can hold null or a
 * value of any type, so callers must check or cast them before use.
 */
package com.rensatia.meilv.net.bean;

public class CareteOrderBean extends BaseBean {
    private int id;
    private int userId;
    private int orderType;
    private String carCode;
    /**
     * parkingSpacesId, packingMasterId and packingMasterUserId are typed Object, while
     * parkingLotId is an int. An unset parkingLotId reads as 0, but these three can be null.
     */
    private Object parkingSpacesId;
    private Object packingMasterId;
    private int parkingLotId;
    private Object packingMasterUserId;
    /**
     * lockingTime is a long, so it holds values beyond the int range. The other time fields are
     * Object and carry no fixed type.
     */
    private long lockingTime;
    private Object startUseTime;
    private Object endUseTime;
    private int status;
    private Object payTime;
    /**
     * unitPrice and money are ints and so hold whole numbers only. overTimePrice is Object and may
     * be null or a fractional type.
     */
    private int unitPrice;
    private Object overTimePrice;
    private String address;
    /**
     * An unset longitude or latitude reads as 0.0, which cannot be told apart from a real
     * coordinate of 0.
     */
    private double longitude;
    private double latitude;
    private int money;
    private int isOverTime;
    private int flag;
    private Object endTime;
    private int myCouponId;
    /**
     * Only scale0 and scaleParkingLot are doubles. scale1 through scale4 are ints, so setting 0.5
     * on one of them needs a cast, and the cast truncates it to 0.
     */
    private double scale0;
    private int scale1;
    private int scale2;
    private int scale3;
    private int scale4;
    private double scaleParkingLot;
    /**
     * The accessors copy values straight in and out. Setters accept negatives and, for the String
     * and Object fields, null, without any checks.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public Object getParkingSpacesId() {
        return parkingSpacesId;
    }

    public void setParkingSpacesId(Object parkingSpacesId) {
        this.parkingSpacesId = parkingSpacesId;
    }

    public Object getPackingMasterId() {
        return packingMasterId;
    }

    public void setPackingMasterId(Object packingMasterId) {
        this.packingMasterId = packingMasterId;
    }

    public int getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(int parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Object getPackingMasterUserId() {
        return packingMasterUserId;
    }

    public void setPackingMasterUserId(Object packingMasterUserId) {
        this.packingMasterUserId = packingMasterUserId;
    }

    public long getLockingTime() {
        return lockingTime;
    }

    public void setLockingTime(long lockingTime) {
        this.lockingTime = lockingTime;
    }

    public Object getStartUseTime() {
        return startUseTime;
    }

    public void setStartUseTime(Object startUseTime) {
        this.startUseTime = startUseTime;
    }

    public Object getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(Object endUseTime) {
        this.endUseTime = endUseTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Object getOverTimePrice() {
        return overTimePrice;
    }

    public void setOverTimePrice(Object overTimePrice) {
        this.overTimePrice = overTimePrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public int getMyCouponId() {
        return myCouponId;
    }

    public void setMyCouponId(int myCouponId) {
        this.myCouponId = myCouponId;
    }

    public double getScale0() {
        return scale0;
    }

    public void setScale0(double scale0) {
        this.scale0 = scale0;
    }

    public int getScale1() {
        return scale1;
    }

    public void setScale1(int scale1) {
        this.scale1 = scale1;
    }

    public int getScale2() {
        return scale2;
    }

    public void setScale2(int scale2) {
        this.scale2 = scale2;
    }

    public int getScale3() {
        return scale3;
    }

    public void setScale3(int scale3) {
        this.scale3 = scale3;
    }

    public int getScale4() {
        return scale4;
    }

    public void setScale4(int scale4) {
        this.scale4 = scale4;
    }

    public double getScaleParkingLot() {
        return scaleParkingLot;
    }

    public void setScaleParkingLot(double scaleParkingLot) {
        this.scaleParkingLot = scaleParkingLot;
    }
}
