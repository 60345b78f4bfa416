package com.telviren.idg.sdk;

/**
 * Thrown when a subscriber's onCompleted throws.
 */
public final class OnCompletedFailedException extends RuntimeException {

    public OnCompletedFailedException(String message, Throwable e) {
        // A null cause is replaced by a NullPointerException, so getCause never returns null.
        super(message, e != null ? e : new NullPointerException());
    }
}
