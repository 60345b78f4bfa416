package com.telviren.idg.sdk;

/**
 * Combines the values of three zipped streams into one.
 */
public interface CombineFunction<T1, T2, T3, R> extends TriFunction<T1, T2, T3, R> {
}
