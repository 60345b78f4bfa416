package com.telviren.idg.sdk;

/**
 * Takes one value and returns nothing (an Action1). Lambdas given as a value callback land here.
 */
public interface ValueConsumer<T> {
    /**
     * Called once per value; nothing goes back to the caller.
     */
    void accept(T t);
}
