package com.telviren.idg.sdk;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates daemon threads named prefix + a running number starting at 1, e.g. "RxIoScheduler-1",
 * "RxIoScheduler-2". Daemon threads keep a scheduler from holding the process open.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet gives each thread a distinct number, even when threads are created
        // concurrently. The first name ends in 1.
        Thread t = new Thread(r, prefix + incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
