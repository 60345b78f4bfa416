package com.telviren.idg.sdk;

/**
 * Thrown when cancelling a subscriber's resources throws after its terminal event.
 */
public final class UnsubscribeFailedException extends RuntimeException {

    public UnsubscribeFailedException(String message, Throwable e) {
        // A null cause becomes a NullPointerException, so getCause is never null.
        super(message, e != null ? e : new NullPointerException());
    }
}
