/*
 * Stand-in for CJT's camera library JCameraListener (the library is not served and stands for the
 * camera device): a photo or a video was taken.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
