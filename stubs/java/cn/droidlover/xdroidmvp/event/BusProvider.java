/*
 * Stand-in for the XDroidMvp fork's BusProvider (the library is not served).
 */
package cn.droidlover.xdroidmvp.event;

public class BusProvider {
    public static IBus getBus() {
        return RxBusImpl.get();
    }
}
