/*
 * Stand-in for the XDroidMvp fork's BIZexception (the library is not served): a business error
 * with the server's message, thrown by the app's OkHttp interceptor for HTTP 400. ApiSubscriber
 * turns it into a NetError of type 400.
 */
package cn.droidlover.xdroidmvp.net;

public class BIZexception extends RuntimeException {
    public BIZexception(String desc) {
        super(desc);
    }
}
