package com.telviren.idg.sdk;

/**
 * Tasks scheduled on a Binder that was created for them alone.
 */
public final class BindingTasks {

    private BindingTasks() {
    }

    /**
     * Runs the action, then releases its binder, even when the action throws.
     */
    public static void runBound(SdkConfig action, ProviderFactory.Binder binder) {
        try {
            // An exception from call still reaches the caller, after the binder has been released.
            action.call();
        } finally {
            binder.unsubscribe();
        }
    }
}
