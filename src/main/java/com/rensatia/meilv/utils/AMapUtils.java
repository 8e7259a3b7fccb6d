/*
 * Computes the great-circle distance on a sphere of radius 6371 km from plain latitude and
 * longitude, without calling the map SDK.
 */
package com.rensatia.meilv.utils;

import com.amap.api.maps.model.LatLng;

/**
 * 两个经纬度之间的球面直线距离（米），按半正矢公式计算。
 */
public class AMapUtils {
    private static final double EARTH_RADIUS = 6371000;

    public static double calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // For example, two points one degree of latitude apart come out at about 111195 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
