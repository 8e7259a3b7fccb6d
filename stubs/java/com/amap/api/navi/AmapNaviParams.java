/*
 * Stand-in for AMap navigation's AmapNaviParams (the AMap navigation SDK is not served, and its
 * turn-by-turn engine is a renderer/device service): where the route page should lead. A null
 * start means "from the current position".
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;

    public AmapNaviParams(Poi end) {
        this(null, null, end, AmapNaviType.DRIVER);
    }

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
    }

    @Override
    public String toString() {
        return naviType + " from " + (start == null ? "current position" : describe(start))
                + (ways == null || ways.isEmpty() ? "" : " via " + ways.size() + " points")
                + " to " + (end == null ? "nowhere" : describe(end));
    }

    private static String describe(Poi poi) {
        return poi.getName() + " " + poi.getCoordinate();
    }
}
