package com.telviren.idg.sdk;

/**
 * Thrown when an error reaches a subscriber that has no onError handling. It is fatal: it is
 * rethrown rather than passed on to another onError.
 */
public class ScheduleException extends RuntimeException {

    public ScheduleException(String message, Throwable e) {
        // A null cause becomes a NullPointerException in both constructors, so getCause never
        // returns null.
        super(message, e != null ? e : new NullPointerException());
    }

    public ScheduleException(Throwable e) {
        super(e != null ? e.getMessage() : null, e != null ? e : new NullPointerException());
    }
}
