/*
 * Flags a tap as fast when it comes less than DELAY milliseconds after the previous call, and
 * records the time of every call in one static timestamp shared by all callers.
 */
package com.rensatia.meilv.utils;

public class ClickUtil {
    private static long lastClickTime = 0;
    public static final int DELAY = 1000;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFast = false;

        if (currentTime - lastClickTime < DELAY) {
            lastClickTime = currentTime;
            isFast = true;
        } else {
            lastClickTime = currentTime;
            isFast = false;
        }

        return isFast;
    }
}
