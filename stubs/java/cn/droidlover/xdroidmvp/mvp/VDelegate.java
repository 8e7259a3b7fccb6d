/*
 * Stand-in for the XDroidMvp fork's VDelegate (the library is not served): small view helpers a
 * screen gets from getvDelegate().
 */
package cn.droidlover.xdroidmvp.mvp;

public interface VDelegate {
    void toastShort(String msg);
}
