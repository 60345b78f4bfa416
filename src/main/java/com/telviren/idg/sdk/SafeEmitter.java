package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Producer for one value that may arrive before or after the subscriber requests: the value is
 * emitted, then completion, once both have happened.
 */
public final class SafeEmitter<T> extends AtomicInteger implements Producer {
    static final int NO_REQUEST_NO_VALUE = 0;
    static final int NO_REQUEST_HAS_VALUE = 1;
    static final int HAS_REQUEST_NO_VALUE = 2;
    static final int HAS_REQUEST_HAS_VALUE = 3;

    public final RequestTrackingSubscriber<? super T> child;
    public T value;

    public SafeEmitter(RequestTrackingSubscriber<? super T> child) {
        this.child = child;
    }

    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        for (;;) {
            int s = get();
            if (s == NO_REQUEST_NO_VALUE) {
                if (compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE)) {
                    return;
                }
            } else if (s == NO_REQUEST_HAS_VALUE) {
                if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    emit(child, value);
                }
                return;
            } else {
                return;
            }
        }
    }

    /** Sets the value; it goes out now if the subscriber has already requested. */
    public void onNext(T v) {
        for (;;) {
            int s = get();
            if (s == NO_REQUEST_NO_VALUE) {
                value = v;
                if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
                    return;
                }
            } else if (s == HAS_REQUEST_NO_VALUE) {
                if (compareAndSet(HAS_REQUEST_NO_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    emit(child, v);
                }
                return;
            } else {
                return;
            }
        }
    }

    private static <T> void emit(RequestTrackingSubscriber<? super T> c, T v) {
        if (c.isCancelled()) {
            return;
        }
        try {
            c.onNext(v);
        } catch (Throwable e) {
            ExceptionUtil.handleError(e, c, v);
            return;
        }
        if (c.isCancelled()) {
            return;
        }
        c.onCompleted();
    }
}
