/*
 * Stand-in for the XDroidMvp fork's IPresent (the library is not served): what XActivity and the
 * lazy fragments ask of their presenter.
 */
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
