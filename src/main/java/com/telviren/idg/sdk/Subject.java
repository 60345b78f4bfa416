package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Producer for one result computed later (for example by ValidationObserver): emit stores it,
 * and it goes to the child, followed by completion, once the child has requested.
 */
public class Subject<T> extends AtomicInteger implements Producer, Cancelable {
    /**
     * Bit 1 means the value is set and bit 2 means the child has requested. State 3 means delivery
     * belongs to whoever reached it.
     */
    static final int NO_REQUEST_NO_VALUE = 0;
    static final int NO_REQUEST_HAS_VALUE = 1;
    static final int HAS_REQUEST_NO_VALUE = 2;
    static final int HAS_REQUEST_HAS_VALUE = 3;

    public final RequestTrackingSubscriber<? super T> child;
    public T value;
    public volatile boolean cancelled;

    public Subject(RequestTrackingSubscriber<? super T> child) {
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
                // Only the CAS winner delivers. From state 1 a failed CAS means a racing request
                // reached 3 and delivers instead.
                if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    deliver(value);
                }
                return;
            } else {
                return;
            }
        }
    }

    /** Sets the result; it goes out now if the child has already requested. */
    public void emit(T v) {
        for (;;) {
            int s = get();
            if (s == NO_REQUEST_NO_VALUE) {
                // The value is written before the CAS publishes state 1, so a request that sees 1
                // reads it.
                value = v;
                if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
                    return;
                }
            } else if (s == HAS_REQUEST_NO_VALUE) {
                if (compareAndSet(HAS_REQUEST_NO_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    deliver(v);
                }
                return;
            } else {
                // A second emit after a value or delivery is ignored.
                return;
            }
        }
    }

    private void deliver(T v) {
        RequestTrackingSubscriber<? super T> c = child;
        if (cancelled || c.isCancelled()) {
            return;
        }
        try {
            c.onNext(v);
        } catch (Throwable e) {
            ExceptionUtil.handleError(e, c, v);
            return;
        }
        // Completion is skipped if the child cancelled during onNext.
        if (cancelled || c.isCancelled()) {
            return;
        }
        c.onCompleted();
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
