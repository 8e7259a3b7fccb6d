/*
 * Holds the details of one parking-space rental as a plain data object: identifiers, name, car and
 * address text, a status code, five timestamps, three prices, a timeout value and a map position.
 * It extends BaseBean and adds Serializable, so a whole instance can be written out with Java
 * serialization. No method computes anything, and every getter returns the field exactly as last
 * set.
 */
package com.rensatia.meilv.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back.
 */
public class RentDetailBean extends BaseBean implements Serializable {
    private int id;
    private int parkingSpacesId;
    /**
     * carParkId is a String while id and parkingSpacesId are ints, so these identifiers cannot be
     * compared or swapped without conversion.
     */
    private String carParkId;
    private String name;
    private String carCode;
    private String address;
    private int status;
    /**
     * The five time fields are boxed Long and are null when never set. Unboxing one, as in long t
     * = getEndTime(), then throws NullPointerException.
     */
    private Long date;
    private Long startUseTime;
    private Long endUseTime;
    private Long endTime;
    private Long systemTime;
    private double amount;
    private double unitPrice;
    private double overTimePrice;
    /**
     * Unlike the price fields this is an int, so it cannot hold a fractional value.
     */
    private int systemParkingTimeout;
    /**
     * Both coordinates default to 0.0, so an instance whose position was never set reports the
     * point 0,0 rather than no position.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParkingSpacesId() {
        return parkingSpacesId;
    }

    public void setParkingSpacesId(int parkingSpacesId) {
        this.parkingSpacesId = parkingSpacesId;
    }

    public String getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getStartUseTime() {
        return startUseTime;
    }

    public void setStartUseTime(Long startUseTime) {
        this.startUseTime = startUseTime;
    }

    public Long getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(Long endUseTime) {
        this.endUseTime = endUseTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(Long systemTime) {
        this.systemTime = systemTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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
