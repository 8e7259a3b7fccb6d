/*
 * Stand-in for the XDroidMvp fork's Kits (the library is not served): dp/px conversion.
 */
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;

public class Kits {
    public static class Dimens {
        public static float dpToPx(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }

        public static float pxToDp(Context context, float px) {
            return px / context.getResources().getDisplayMetrics().density;
        }
    }
}
