/*
 * One parking order with status, type, car, lot name, two time strings, prices and coordinates;
 * every member only stores and returns.
 */
package com.rensatia.meilv.net.bean;

public class ParkingOrderBean extends BaseBean {
    private int id;
    /**
     * status and orderType are plain ints; no values are defined or checked here.
     */
    private int status;
    private int orderType;
    private String carCode;
    private String parkingLotName;
    /**
     * lockingTime and systemTime are strings, not parsed, so any elapsed-time calculation must
     * first parse both in the same format.
     */
    private String lockingTime;
    private String systemTime;
    /**
     * unitPrice and money are separate doubles, and money is not derived from unitPrice here.
     */
    private double unitPrice;
    /**
     * As a double, 0.1 + 0.2 gives 0.30000000000000004, so round money before display.
     */
    private double money;
    /**
     * Coordinates default to 0.0, so an order never given a position reads as 0,0.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getLockingTime() {
        return lockingTime;
    }

    public void setLockingTime(String lockingTime) {
        this.lockingTime = lockingTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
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
}
