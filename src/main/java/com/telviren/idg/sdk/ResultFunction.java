package com.telviren.idg.sdk;

/**
 * Maps one value to another; the function type taken by map. map is the name ApiCallbackAdapter
 * maps under.
 */
public interface ResultFunction<T, R> {
    R apply(T t);

    /**
     * Forwards to apply, so implementations override apply only.
     */
    default R map(T t) {
        return apply(t);
    }
}
