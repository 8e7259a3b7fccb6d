/*
 * Stand-in for AMap navigation's AmapNaviPage (the AMap navigation SDK is not served, and its
 * turn-by-turn engine is a renderer/device service that this host does not have). The real
 * showRouteActivity opens AMap's own route/guidance screen; here no such engine exists, so the
 * page never opens and the callback is told, on the main thread, that navigation could not be
 * initialised (onInitNaviFailure), just as the SDK reports an engine that fails to start.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AmapNaviPage {
    private static final String TAG = "AmapNaviPage";
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        Log.w(TAG, "no navigation engine on this host, route page not opened: " + params);
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitNaviFailure();
            }
        });
    }
}
