/*
 * Plain data holder for one parking space. Each private field has a getter and setter that store
 * and return the value unchanged, and nothing here validates or derives any value.
 */
package com.rensatia.meilv.net.bean;

/**
 * 车位详情（也用作停车场里的车位列表）。type 1 小区，2 个人；dayInWeek 1/2/3 是可用日；startTime、endTime 是毫秒。
 */
public class CarPlaceDetail extends BaseBean {

    private int id;
    private int carParkId;
    private String name;
    private String code;
    private String address;
    private String carParkAddress;
    /**
     * Coordinates are stored as plain doubles; nothing here checks that latitude lies within
     * -90..90 or longitude within -180..180, and both read 0.0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * An unset int reads 0, which matches neither documented type code 1 nor 2, so code that
     * branches on type needs a case for 0.
     */
    private int type;
    /**
     * Prices are doubles, so arithmetic on them can drift, for example 0.1 + 0.2 gives
     * 0.30000000000000004; round or format before showing or comparing amounts.
     */
    private double unitPrice;
    private double overTimePrice;
    private int systemParkingTimeout;
    /**
     * dayInWeek is a single int, and nothing here restricts it to the documented values 1, 2 or 3.
     */
    private int dayInWeek;
    /**
     * Millisecond values need a long: absolute times around 1,700,000,000,000 ms far exceed the
     * int limit of 2,147,483,647.
     */
    private long startTime;
    private long endTime;
    /**
     * villageVip reads false when never set; its getter is named getVillageVip.
     */
    private boolean villageVip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(int carParkId) {
        this.carParkId = carParkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarParkAddress() {
        return carParkAddress;
    }

    public void setCarParkAddress(String carParkAddress) {
        this.carParkAddress = carParkAddress;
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

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getOverTimePrice() {
        return overTimePrice;
    }

    public void setOverTimePrice(double overTimePrice) {
        this.overTimePrice = overTimePrice;
    }

    public int getSystemParkingTimeout() {
        return systemParkingTimeout;
    }

    public void setSystemParkingTimeout(int systemParkingTimeout) {
        this.systemParkingTimeout = systemParkingTimeout;
    }

    public int getDayInWeek() {
        return dayInWeek;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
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

    public boolean getVillageVip() {
        return villageVip;
    }

    public void setVillageVip(boolean villageVip) {
        this.villageVip = villageVip;
    }
}
