package com.telviren.idg.sdk;

/**
 * Two-argument function; call is the name Functions uses, apply the one implementations give.
 */
public interface Func2<T1, T2, R> {
    R apply(T1 t1, T2 t2);

    /**
     * Implementations give apply only; call always forwards to it.
     */
    default R call(T1 t1, T2 t2) {
        return apply(t1, t2);
    }
}
