package com.telviren.idg.sdk;

import java.util.Collection;
import java.util.Iterator;

/**
 * Error helpers shared by the operators: which errors are fatal, how collected errors are
 * rethrown, and how an operator's failure is handed to its subscriber.
 */
public class ExceptionUtil {

    protected ExceptionUtil() {
    }

    /**
     * Rethrows errors that must not be swallowed or redelivered: a missing onError, a failed
     * onError or onCompleted, and the JVM's own fatal errors. Any other error returns normally.
     */
    public static void throwIfFatal(Throwable t) {
        // The SDK's own failure types come first. VirtualMachineError covers OutOfMemoryError and
        // StackOverflowError.
        if (t instanceof ScheduleException) {
            throw (ScheduleException) t;
        } else if (t instanceof OnErrorFailedException) {
            throw (OnErrorFailedException) t;
        } else if (t instanceof OnCompletedFailedException) {
            throw (OnCompletedFailedException) t;
        } else if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            // For example, NoClassDefFoundError.
            throw (LinkageError) t;
        }
    }

    /**
     * Does nothing for null or empty; one error is rethrown as is (a checked one wrapped in a
     * RuntimeException); several are rethrown together as a CompositeException.
     */
    public static void throwIfAny(Collection<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() == 1) {
            Iterator<? extends Throwable> it = errors.iterator();
            Throwable t = it.next();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            // A checked exception is wrapped, with the original kept as the cause.
            throw new RuntimeException(t);
        }
        // Duplicates are merged here. The same instance passed twice yields "1 exceptions
        // occurred."
        throw new CompositeException(errors);
    }

    public static void throwIfNotEmpty(Collection<? extends Throwable> errors) {
        throwIfAny(errors);
    }

    /**
     * A fatal error is rethrown; any other goes to the subscriber's onError.
     */
    public static void reportError(Throwable t, Publisher<?> subscriber) {
        // The fatal check comes first, so fatal errors never reach onError.
        throwIfFatal(t);
        subscriber.onError(t);
    }

    /**
     * Like reportError, for a failure while handling the given value.
     */
    public static void handleError(Throwable t, Publisher<?> subscriber, Object value) {
        // value is not used; this behaves the same as reportError.
        throwIfFatal(t);
        subscriber.onError(t);
    }

    public static void onOperatorError(Throwable t, Publisher<?> subscriber, Object value) {
        handleError(t, subscriber, value);
    }
}
