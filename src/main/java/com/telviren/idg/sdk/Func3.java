package com.telviren.idg.sdk;

/**
 * Three-argument function; call is the name Functions uses, apply the one implementations give.
 */
public interface Func3<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3);

    /**
     * Implementations give apply only; call always forwards to it.
     */
    default R call(T1 t1, T2 t2, T3 t3) {
        return apply(t1, t2, t3);
    }
}
