/*
 * Stand-in for the XDroidMvp fork's NetError (the library is not served): the error an
 * ApiSubscriber hands to onFail, with a message and a type.
 */
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    /** The response bean reports no usable data (IModel.isNull()). */
    public static final int NoDataError = 3;
    /** Any other failure (network, parse, cast ...); the message is the exception's message. */
    public static final int OtherError = 5;
    /** A business error: the server's HTTP 400 "desc", thrown as BIZexception. */
    public static final int BusinessError = 400;

    private final int type;

    public NetError(String message, int type) {
        super(message);
        this.type = type;
    }

    public NetError(Throwable cause, int type) {
        super(cause.getMessage(), cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
