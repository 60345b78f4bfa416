package com.telviren.idg.sdk;

/**
 * Keeps the original throwable as the cause so its stack trace is not lost.
 */
public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
