/*
 * Callback contract for a request's lifecycle: start, a typed success value, an error, and
 * completion.
 */
package com.rensatia.meilv.net.tools.callback;

public interface ResponseCallBack<T> {
    void onStart();

    void onCompleted();

    void onSuccee(T data);

    void onError(Throwable e);
}
