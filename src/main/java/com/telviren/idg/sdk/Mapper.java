package com.telviren.idg.sdk;

/**
 * Maps one value to a stream; the function type taken by flatMap.
 */
public interface Mapper<T, R> {
    /**
     * Must return an Observable to merge. FlatMapOp turns a null result into a
     * NullPointerException error.
     */
    R apply(T t);
}
