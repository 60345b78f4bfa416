package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Emits one value, then completes, at the first positive request; later requests do nothing.
 */
public final class ValueProducer<T> extends AtomicBoolean implements Producer {
    public final RequestTrackingSubscriber<? super T> child;
    public final T value;

    public ValueProducer(RequestTrackingSubscriber<? super T> child, T value) {
        this.child = child;
        this.value = value;
    }

    @Override
    public void request(long n) {
        if (n < 0L) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        // The flag flips only once, so the value goes out at most once, even with concurrent
        // requests.
        if (n == 0L || !compareAndSet(false, true)) {
            return;
        }
        RequestTrackingSubscriber<? super T> c = this.child;
        if (c.isCancelled()) {
            return;
        }
        T v = this.value;
        try {
            c.onNext(v);
        } catch (Throwable e) {
            // After a failed onNext the error is handled and completion is not sent.
            ExceptionUtil.handleError(e, c, v);
            return;
        }
        if (c.isCancelled()) {
            return;
        }
        c.onCompleted();
    }
}
