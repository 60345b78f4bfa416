package com.telviren.idg.sdk;

/**
 * Another name of ExceptionUtil (its static helpers are reachable through this name too).
 */
public final class Throwable2 extends ExceptionUtil {

    private Throwable2() {
    }

    /**
     * A fatal error is rethrown; any other goes to the subscriber's onError.
     */
    public static void throwOrReport(Throwable t, Publisher<?> subscriber) {
        // Delegates unchanged to ExceptionUtil.reportError, so both names behave the same.
        reportError(t, subscriber);
    }
}
