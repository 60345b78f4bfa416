package com.telviren.idg.sdk;

/**
 * Plugin provider that ErrorReporter asks for its hooks. Only the defaults exist, so every lookup
 * returns EmptyScheduler.instance.
 */
public final class SchedulerProvider {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final SchedulerProvider provider = new SchedulerProvider();

    private SchedulerProvider() {
    }

    /** Hook for errors nobody handled. */
    public ErrHook error() {
        // Every hook returns the same EmptyScheduler instance, so all five lookups give one
        // object.
        return EmptyScheduler.instance;
    }

    /** Hook for Flowable execution. */
    public ErrHook flowable() {
        return EmptyScheduler.instance;
    }

    /** Hook for Observable execution. */
    public ErrHook start() {
        return EmptyScheduler.instance;
    }

    /** Hook for Observable2 execution. */
    public ErrHook end() {
        return EmptyScheduler.instance;
    }

    /** Hook for the schedulers. */
    public ErrHook computation() {
        return EmptyScheduler.instance;
    }
}
