/*
 * Stand-in for CJT's camera library LogUtil (the library is not served): a debug log line.
 */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CJT";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
