/*
 * Stand-in for the XDroidMvp fork's ApiSubscriber (the library is not served): requests
 * everything on subscribe and turns any error into a NetError for onFail.
 */
package cn.droidlover.xdroidmvp.net;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.CompositeException;

public abstract class ApiSubscriber<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        onFail(toNetError(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);

    /**
     * A NetError passes through, a BIZexception becomes type 400 with its message (also when it
     * arrives wrapped as a cause); anything else is type 5 with the throwable's own message.
     */
    static NetError toNetError(Throwable e) {
        NetError found = find(e);
        return found != null ? found : new NetError(e.getMessage(), NetError.OtherError);
    }

    private static NetError find(Throwable t) {
        while (t != null) {
            if (t instanceof NetError) {
                return (NetError) t;
            }
            if (t instanceof BIZexception) {
                return new NetError(t.getMessage(), NetError.BusinessError);
            }
            if (t instanceof CompositeException) {
                for (Throwable inner : ((CompositeException) t).getExceptions()) {
                    NetError found = find(inner);
                    if (found != null) {
                        return found;
                    }
                }
            }
            t = t.getCause() == t ? null : t.getCause();
        }
        return null;
    }
}
