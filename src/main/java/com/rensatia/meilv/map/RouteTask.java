/*
 * Lazily created singleton that holds a single PositionEntity. getStartPoint returns null until
 * setStartPoint has been called, and each later call replaces the stored point.
 */
package com.rensatia.meilv.map;

import android.content.Context;

/**
 * 全局唯一的路线起点：定位成功后设置，搜索页据此判断能否搜索
 */
public class RouteTask {
    private static RouteTask mRouteTask;
    private PositionEntity mStartPoint;

    private RouteTask() {
    }

    public static RouteTask getInstance(Context context) {
        if (mRouteTask == null) {
            mRouteTask = new RouteTask();
        }
        return mRouteTask;
    }

    public PositionEntity getStartPoint() {
        return mStartPoint;
    }

    public void setStartPoint(PositionEntity startPoint) {
        this.mStartPoint = startPoint;
    }
}
