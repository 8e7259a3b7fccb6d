/*
 * Stand-in for AMap navigation's AmapNaviType (the AMap navigation SDK is not served, and its
 * turn-by-turn engine is a renderer/device service): the travel mode of a route page.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
