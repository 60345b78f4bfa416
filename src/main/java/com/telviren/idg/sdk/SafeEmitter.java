package com.telviren.idg.sdk;

/**
 * Producer for one value that may arrive before or after the subscriber requests: the value is
 * emitted, then completion, once both have happened. The same single-value producer as Subject,
 * under the name CallableEmitter uses.
 */
public final class SafeEmitter<T> extends Subject<T> {

    public SafeEmitter(RequestTrackingSubscriber<? super T> child) {
        super(child);
    }

    /** Sets the value; it goes out now if the subscriber has already requested. */
    public void onNext(T v) {
        // The value may arrive before the request; it is held until the subscriber asks.
        emit(v);
    }
}
