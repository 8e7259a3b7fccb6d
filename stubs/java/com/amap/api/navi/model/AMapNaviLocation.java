/*
 * Stand-in for AMap navigation's AMapNaviLocation (the AMap navigation SDK is not served, and its
 * turn-by-turn engine is a renderer/device service): a position report during guidance. The app
 * only receives it in INaviInfoCallback.onLocationChange and reads nothing from it; the stand-in
 * engine never produces one.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
