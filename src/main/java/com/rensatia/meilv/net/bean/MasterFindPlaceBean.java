/*
 * Describes one parking place: its identity (id, name, code), location (address, carParkName,
 * image), a time window, two prices and several int status fields. All members only store and
 * return values, and no field is checked against another.
 */
package com.rensatia.meilv.net.bean;

public class MasterFindPlaceBean extends BaseBean {
    private int id;
    private String name;
    private String code;
    private String address;
    private String carParkName;
    private String image;
    /**
     * cwType and dayInWeek are plain ints with no range check; unset they read 0.
     */
    private int cwType;
    private int dayInWeek;
    /**
     * startTime and endTime are kept as strings, not parsed, so ordering or comparing them is left
     * to the caller.
     */
    private String startTime;
    private String endTime;
    /**
     * Prices are doubles, so sums can carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     * Round before showing money.
     */
    private double unitPrice;
    private double overTimePrice;
    /**
     * isMasterUse, isOverTime and isUsing are ints rather than booleans, so callers compare them
     * against numbers; no values are defined here.
     */
    private int isMasterUse;
    private int isOverTime;
    private int isUsing;
    /**
     * Null when no parkingLockCode has been set.
     */
    private String parkingLockCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCwType() {
        return cwType;
    }

    public void setCwType(int cwType) {
        this.cwType = cwType;
    }

    public int getDayInWeek() {
        return dayInWeek;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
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

    public int getIsMasterUse() {
        return isMasterUse;
    }

    public void setIsMasterUse(int isMasterUse) {
        this.isMasterUse = isMasterUse;
    }

    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    public int getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(int isUsing) {
        this.isUsing = isUsing;
    }

    public String getParkingLockCode() {
        return parkingLockCode;
    }

    public void setParkingLockCode(String parkingLockCode) {
        this.parkingLockCode = parkingLockCode;
    }
}
