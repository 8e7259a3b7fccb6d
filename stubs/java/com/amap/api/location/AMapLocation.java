/*
 * Stand-in for AMap location's AMapLocation (the AMap location SDK is not served and stands for a
 * device): a position the host's LocationManager holds, or an error when it holds none. A device
 * gives no place names: address, province, city, street and street number are "" unless the
 * Location's extras carry them under the keys "address", "province", "city", "street" and
 * "streetNum".
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    private String province = "";
    private String city = "";
    private String street = "";
    private String streetNum = "";

    AMapLocation(Location fix, boolean needAddress) {
        super(fix);
        Bundle extras = fix.getExtras();
        if (needAddress && extras != null) {
            address = extras.getString("address", "");
            province = extras.getString("province", "");
            city = extras.getString("city", "");
            street = extras.getString("street", "");
            streetNum = extras.getString("streetNum", "");
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 when this holds a position. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
