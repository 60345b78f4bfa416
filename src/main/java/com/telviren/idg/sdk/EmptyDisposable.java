package com.telviren.idg.sdk;

/**
 * Handle returned when nothing was scheduled: it is already cancelled and cancel does nothing.
 */
public class EmptyDisposable implements Cancelable {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    /**
     * Package-private, so outside code shares INSTANCE instead of creating more.
     */
    EmptyDisposable() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCancelled() {
        // Always true, so CompositeDisposable.add drops it without storing it.
        return true;
    }
}
