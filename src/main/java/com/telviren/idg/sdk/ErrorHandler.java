package com.telviren.idg.sdk;

/**
 * Receives errors that no subscriber could take.
 */
public interface ErrorHandler<T> {
    /**
     * Returns nothing, so the handler cannot report whether it dealt with the value.
     */
    void accept(T t);
}
