/*
 * Stand-in for AMap search's LatLonPoint (the AMap search SDK is not served; its POI server
 * cannot be had): a point of a search result, latitude first.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
