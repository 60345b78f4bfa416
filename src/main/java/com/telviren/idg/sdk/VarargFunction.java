package com.telviren.idg.sdk;

/**
 * A function that takes any number of untyped arguments and returns an R.
 */
public interface VarargFunction<R> {
    public R apply(Object... args);
}
