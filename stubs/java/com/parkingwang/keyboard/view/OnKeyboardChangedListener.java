/*
 * Stand-in for the parkingwang vehicle keyboard's key listener (the library is not served by any
 * registry): what KeyboardView reports when a key is pressed.
 */
package com.parkingwang.keyboard.view;

public interface OnKeyboardChangedListener {

    void onTextKey(String text);

    void onDeleteKey();

    void onConfirmKey();
}
