/*
 * Stand-in for the XDroidMvp fork's IModel (the library is not served): what XApi's
 * api transformer asks of a response bean.
 */
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    /** The body could not be read as the expected bean. */
    boolean isNull();

    String getErrorMsg();
}
