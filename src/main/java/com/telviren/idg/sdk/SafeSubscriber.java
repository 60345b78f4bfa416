/*
 * Wraps a downstream subscriber so that it gets at most one terminal event, after which values
 * stop being forwarded and the inherited composite is cancelled. A failure thrown by the
 * downstream's onCompleted or onError is reported through ErrorReporter and rethrown wrapped. A
 * failure in onNext goes, with this subscriber, to Throwable2.throwOrReport.
 */
package com.telviren.idg.sdk;

import java.util.Arrays;

public class SafeSubscriber<T> extends RequestTrackingSubscriber<T> {

    public final RequestTrackingSubscriber<? super T> downstream;
    /**
     * Set before the downstream is called, so a repeated or reentrant terminal call is ignored and
     * onNext stops forwarding.
     */
    public boolean done = false;

    public SafeSubscriber(RequestTrackingSubscriber<? super T> downstream) {
        super(downstream);
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            try {
                downstream.onCompleted();
            } catch (Throwable e) {
                // The finally cancels the composite whether throwIfFatal rethrows or
                // OnCompletedFailedException is thrown. If that cancel fails, its
                // UnsubscribeFailedException replaces the pending exception.
                try {
                    Throwable2.throwIfFatal(e);
                    ErrorReporter.report(e);
                    throw new OnCompletedFailedException(e.getMessage(), e);
                } finally {
                    try {
                        composite.cancel();
                    } catch (Throwable e1) {
                        ErrorReporter.report(e1);
                        throw new UnsubscribeFailedException(e1.getMessage(), e1);
                    }
                }
            }
            try {
                composite.cancel();
            } catch (Throwable e) {
                ErrorReporter.report(e);
                throw new UnsubscribeFailedException(e.getMessage(), e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs before the done check, so a fatal error is rethrown even after termination.
        Throwable2.throwIfFatal(e);
        if (!done) {
            done = true;
            PluginRegistry.INSTANCE.getErrorHandler().getClass();

            try {
                downstream.onError(e);
            } catch (ScheduleException ex) {
                try {
                    composite.cancel();
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                    throw new ScheduleException("Observer.onError not implemented and error while unsubscribing.", new CompositeException(null, Arrays.asList(e, t)));
                }
                throw ex;
            } catch (Throwable e2) {
                ErrorReporter.report(e2);
                try {
                    composite.cancel();
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                    throw new OnErrorFailedException("Error occurred when trying to propagate error to Observer.onError and during unsubscription.", new CompositeException(null, Arrays.asList(e, e2, t)));
                }
                throw new OnErrorFailedException("Error occurred when trying to propagate error to Observer.onError", new CompositeException(null, Arrays.asList(e, e2)));
            }
            // The error reached the downstream: release the subscriptions
            try {
                composite.cancel();
            } catch (Throwable e2) {
                ErrorReporter.report(e2);
                throw new OnErrorFailedException(e2);
            }
        }
    }

    @Override
    public void onNext(T t) {
        try {
            if (!done) {
                downstream.onNext(t);
            }
        } catch (Throwable e) {
            Throwable2.throwOrReport(e, this);
        }
    }
}
