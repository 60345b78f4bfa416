package com.telviren.idg.sdk;

import java.util.concurrent.ThreadFactory;

/**
 * Shared thread factories of the schedulers' helper threads.
 */
public final class ThreadFactories {
    /** Threads of the computation scheduler's shared fallback worker. */
    public static final ThreadFactory COMPUTATION = new NamedThreadFactory("RxComputationScheduler-");
    /** The single thread that evicts idle IO workers. */
    public static final ThreadFactory EVICTOR = new NamedThreadFactory("RxCachedWorkerPoolEvictor-");
    /** The single thread that purges cancelled tasks from the workers' executors. */
    public static final ThreadFactory PURGE = new NamedThreadFactory("RxSchedulerPurge-");

    /**
     * Private constructor: only the three shared factories are used, each created once when the
     * class loads.
     */
    private ThreadFactories() {
    }
}
