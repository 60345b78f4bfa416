package com.telviren.idg.sdk;

/**
 * Runs one action on a scheduler that has no direct way of its own: a binder is taken from the
 * factory, the action runs on it once, and the binder is cancelled right after. The returned
 * binder cancels the action if it has not run yet.
 */
public final class ProviderBinder {
    private ProviderBinder() {
    }

    public static Cancelable bind(ProviderFactory factory, final SdkConfig action) {
        final ProviderFactory.Binder binder = factory.createProvider();
        // The binder is cancelled in a finally, so it is released even if the action throws.
        binder.attach(() -> {
            try {
                action.call();
            } finally {
                binder.cancel();
            }
        });
        // Cancelling this before the action runs stops the action from running.
        return binder;
    }
}
