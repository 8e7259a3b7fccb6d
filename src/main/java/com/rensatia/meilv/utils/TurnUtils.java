/*
 * Classifies the turn at a route point from the signed angle between the incoming and outgoing
 * segments, using 20 and 60 degrees as the band limits.
 */
package com.rensatia.meilv.utils;

import android.graphics.PointF;

import java.util.List;

/**
 * 室内导航：由路线上相邻三点算出在第 index 个点处的转向。
 * 点为图片坐标（y 向下），所以叉积为正是顺时针，即右转。
 */
public class TurnUtils {
    /**
     * 小于该角度算直行，小于 TURN_ANGLE 算左前方/右前方，否则左转/右转
     */
    private static final double STRAIGHT_ANGLE = 20;
    private static final double TURN_ANGLE = 60;

    /**
     * index needs a point on each side, so valid values run from 1 to size - 2. For example,
     * (0,0), (10,0), (10,10) gives cross 100 and dot 0, so the angle is 90 degrees and the result
     * is "右转".
     */
    public static String gettext(int index, List<PointF> points) {
        PointF prev = points.get(index - 1);
        PointF cur = points.get(index);
        PointF next = points.get(index + 1);
        float x1 = cur.x - prev.x;
        float y1 = cur.y - prev.y;
        float x2 = next.x - cur.x;
        float y2 = next.y - cur.y;
        double cross = x1 * y2 - y1 * x2;
        double dot = x1 * x2 + y1 * y2;
        double angle = Math.abs(Math.toDegrees(Math.atan2(cross, dot)));
        if (angle < STRAIGHT_ANGLE) {
            return "直行";
        }
        if (angle < TURN_ANGLE) {
            return cross > 0 ? "右前方" : "左前方";
        }
        return cross > 0 ? "右转" : "左转";
    }
}
