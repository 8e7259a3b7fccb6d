/*
 * Stand-in for the XDroidMvp fork's IView (the library is not served): what every screen
 * (activity / lazy fragment) supplies. P is unbounded here, so a screen declared with a raw base
 * class may answer newP() with Object.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    P newP();

    void initData(Bundle savedInstanceState);
}
