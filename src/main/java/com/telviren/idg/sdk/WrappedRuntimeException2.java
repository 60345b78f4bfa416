package com.telviren.idg.sdk;

/**
 * Unchecked wrapper that keeps the given message and cause.
 */
public final class WrappedRuntimeException2 extends RuntimeException {

    public WrappedRuntimeException2(String message, Throwable cause) {
        super(message, cause);
    }
}
