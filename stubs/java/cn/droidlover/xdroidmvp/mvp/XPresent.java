/*
 * Stand-in for the XDroidMvp fork's XPresent (the library is not served). The fork adds
 * addSubscription: every request a presenter starts is kept, and detachV cancels them all.
 */
package cn.droidlover.xdroidmvp.mvp;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class XPresent<V extends IView> implements IPresent<V> {
    private V v;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        subscriptions.clear();
        v = null;
    }

    public V getV() {
        return v;
    }

    /**
     * Subscribes the subscriber to the flowable through a cancellable bridge kept until detachV.
     */
    protected <T> void addSubscription(Flowable<T> flowable, Subscriber<T> subscriber) {
        Bridge<T> bridge = new Bridge<>(subscriber);
        subscriptions.add(bridge);
        flowable.subscribe(bridge);
    }

    private static final class Bridge<T> extends ResourceSubscriber<T> {
        private final Subscriber<T> actual;

        Bridge(Subscriber<T> actual) {
            this.actual = actual;
        }

        @Override
        protected void onStart() {
            // The subscriber decides how much it requests; cancelling it disposes the bridge.
            actual.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {
                    Bridge.this.request(n);
                }

                @Override
                public void cancel() {
                    Bridge.this.dispose();
                }
            });
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            actual.onComplete();
        }
    }
}
