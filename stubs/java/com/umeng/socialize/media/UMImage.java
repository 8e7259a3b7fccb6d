/*
 * Stand-in for Umeng's UMImage (the Umeng share/sign-in SDK is a service and is not served):
 * the thumbnail of a shared page, given by URL or drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
