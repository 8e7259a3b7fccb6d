/*
 * Stand-in for CJT's camera library ErrorListener (the library is not served and stands for the
 * camera device): the camera could not be used.
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
