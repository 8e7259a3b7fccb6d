/*
 * Stand-in for Umeng's UMShareAPI (the Umeng share/sign-in SDK is a service and is not served).
 * Sign-in through QQ / WeChat / Sina needs that platform's app, and none is installed on this
 * machine: getPlatformInfo answers onStart, then onError("platform app not installed"), on the
 * main thread. A test can stand in for a platform's app with standInSetPlatformInfo(platform,
 * data): getPlatformInfo then answers onComplete with a copy of that map (keys the app reads:
 * "uid", "name", "gender", "iconurl", "accessToken").
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action number passed to the listener for getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> standInInfo = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Test hook: makes getPlatformInfo(…, platform, …) answer onComplete with this user data, as
     * if the platform's app were installed and the user agreed. A null map removes it again.
     */
    public static synchronized void standInSetPlatformInfo(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            standInInfo.remove(platform);
        } else {
            standInInfo.put(platform, new HashMap<>(data));
        }
    }

    /** Test hook: forgets every map set with standInSetPlatformInfo. */
    public static synchronized void standInClear() {
        standInInfo.clear();
    }

    private static synchronized Map<String, String> standInGet(SHARE_MEDIA platform) {
        Map<String, String> data = standInInfo.get(platform);
        return data == null ? null : new HashMap<>(data);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = standInGet(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new Throwable("platform app not installed: " + platform.name()));
                }
            }
        });
    }

    /** No platform activity was started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
