/*
 * Stand-in for AMap location's AMapLocationListener (the AMap location SDK is not served and
 * stands for a device): receives each position report of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
