/*
 * Stand-in for the XDroidMvp fork's XLog (the library is not served): android.util.Log with one
 * tag; extra arguments are appended to the message.
 */
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public class XLog {
    public static final String TAG = "XLog";

    public static void e(String msg, Object... args) {
        Log.e(TAG, join(msg, args));
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, join(msg, args));
    }

    private static String join(String msg, Object[] args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        if (args != null) {
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
        }
        return sb.toString();
    }
}
