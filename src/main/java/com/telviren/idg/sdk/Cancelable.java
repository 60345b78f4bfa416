package com.telviren.idg.sdk;

/**
 * An operation that can be stopped and asked whether it already was.
 */
public interface Cancelable {
    void cancel();
    boolean isCancelled();
}
