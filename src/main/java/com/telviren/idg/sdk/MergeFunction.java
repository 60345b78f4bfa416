package com.telviren.idg.sdk;

/**
 * Combines the values of two zipped streams into one.
 */
public interface MergeFunction<T1, T2, R> extends PairMapper<T1, T2, R> {
}
