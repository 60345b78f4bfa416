package com.telviren.idg.sdk;

/**
 * Three-argument function; ZipOperator adapts it into a VarargFunction.
 */
public interface TriFunction<T1, T2, T3, R> extends Func3<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3);
}
