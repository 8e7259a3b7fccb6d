/*
 * Holds one record made of a car park name, a code, a car code, two time strings and a map
 * position, with no logic beyond getters and setters.
 */
package com.rensatia.meilv.net.bean;

public class RentVirDetailBean extends BaseBean {
    private String carParkName;
    private String code;
    private String carCode;
    /**
     * createTime and updateTime are Strings, not the Long timestamps used by RentDetailBean. Any
     * parsing or ordering of them is left to the caller and depends on the text format that was
     * stored.
     */
    private String createTime;
    private String updateTime;
    /**
     * Latitude and longitude default to 0.0 when never set.
     */
    private double latitude;
    private double longitude;

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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
