package com.telviren.idg.sdk;

/**
 * Registry SafeSubscriber asks for the error handler; the handler is the provider's default.
 */
public final class PluginRegistry {

    public static final PluginRegistry INSTANCE = new PluginRegistry();

    private PluginRegistry() {
    }

    public ErrHook getErrorHandler() {
        // The provider is read on every call, so a replaced provider takes effect at once.
        return SchedulerProvider.provider.error();
    }
}
