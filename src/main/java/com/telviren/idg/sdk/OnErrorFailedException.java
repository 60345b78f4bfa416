package com.telviren.idg.sdk;

/**
 * Thrown when a subscriber's onError itself throws, so the error could not be delivered.
 */
public class OnErrorFailedException extends RuntimeException {

    public OnErrorFailedException(String message, Throwable e) {
        super(message, e != null ? e : new NullPointerException());
    }

    public OnErrorFailedException(Throwable e) {
        // The message is taken from the cause; a null cause gives a null message and a
        // NullPointerException as the cause.
        super(e != null ? e.getMessage() : null, e != null ? e : new NullPointerException());
    }
}
