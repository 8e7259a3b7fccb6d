/*
 * Stand-in for the lanvetix plate keyboard's OnKeyActionListener (the library
 * com.github.lanvetix.keyboard is not served by any registry). onProcess follows every change of
 * the typed plate; onFinish follows the done button (or a -4 done key) with the plate as typed.
 */
package com.github.lanvetix.keyboard;

public interface OnKeyActionListener {

    void onFinish(String s);

    void onProcess(String s);
}
