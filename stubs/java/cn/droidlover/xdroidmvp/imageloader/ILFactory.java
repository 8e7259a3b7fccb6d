/*
 * Stand-in for the XDroidMvp fork's ILFactory (the library is not served): the app-wide image
 * loader.
 */
package cn.droidlover.xdroidmvp.imageloader;

public class ILFactory {
    private static ILoader loader;

    public static synchronized ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }
}
