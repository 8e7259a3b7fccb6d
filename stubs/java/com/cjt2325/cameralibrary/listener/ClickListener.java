/*
 * Stand-in for CJT's camera library ClickListener (the library is not served and stands for the
 * camera device): a tap on the camera view's back button.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
