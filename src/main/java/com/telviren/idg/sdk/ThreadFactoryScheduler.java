package com.telviren.idg.sdk;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler whose providers are workers built from the given thread factory; each call returns a
 * new worker.
 */
public final class ThreadFactoryScheduler extends ProviderFactory {
    public final ThreadFactory threadFactory;

    public ThreadFactoryScheduler(ThreadFactory threadFactory) { this.threadFactory = threadFactory; }

    @Override
    public Binder createProvider() { return new ThreadWorker(this.threadFactory); }
}
