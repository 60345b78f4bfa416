package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Request counting: adds to an outstanding request without passing Long.MAX_VALUE (unbounded).
 */
public final class BackpressureUtils {

    private BackpressureUtils() {
    }

    /** Adds n to requested, capped at Long.MAX_VALUE; returns the value before. */
    public static long getAndAddRequest(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            long next = addCap(current, n);
            // Another thread may change the count between get and compareAndSet; the loop then
            // retries with the new value.
            if (requested.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /** Same as getAndAddRequest. */
    public static long getAndAddCap(AtomicLong requested, long n) {
        return getAndAddRequest(requested, n);
    }

    public static long addCap(long a, long b) {
        long u = a + b;
        // A sum past Long.MAX_VALUE wraps negative. MAX_VALUE + 1 becomes MIN_VALUE and is held at
        // MAX_VALUE, meaning unbounded.
        if (u < 0L) {
            u = Long.MAX_VALUE;
        }
        return u;
    }
}
