package com.telviren.idg.sdk;

/**
 * Maps one value to another; the function type taken by map.
 */
public interface ResultFunction<T, R> {
    R apply(T t);
}
