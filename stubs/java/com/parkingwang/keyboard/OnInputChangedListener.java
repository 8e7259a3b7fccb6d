/*
 * Stand-in for the parkingwang vehicle keyboard's OnInputChangedListener (the library is not served
 * by any registry). onChanged follows every change of the number; onCompleted follows the 确定 key
 * (isAutoCompleted false) or the filling of the last cell (isAutoCompleted true).
 */
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
