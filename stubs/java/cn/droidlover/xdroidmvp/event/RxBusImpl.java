/*
 * Stand-in for the XDroidMvp fork's RxBusImpl (the library is not served): the event bus on an
 * RxJava processor; subscribers get the events posted after they subscribe.
 */
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBusImpl implements IBus {
    private static final RxBusImpl INSTANCE = new RxBusImpl();
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBusImpl get() {
        return INSTANCE;
    }

    @Override
    public void post(IEvent event) {
        bus.onNext(event);
    }

    @Override
    public <T extends IEvent> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType).onBackpressureBuffer();
    }
}
