package com.telviren.idg.sdk;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lazily creates one shared holder whose scheduler posts to the main looper.
 */
public final class SchedulerHolder {
    public static final AtomicReference<SchedulerHolder> INSTANCE = new AtomicReference<>();
    public final ProviderFactory scheduler;
    public static ProviderFactory getScheduler() {
        // Retries until a holder is published. If two threads race, the loser drops its own
        // instance and returns the winner's, so all callers get the same scheduler.
        while(true) {
            AtomicReference<SchedulerHolder> reference = INSTANCE;
            SchedulerHolder holder = reference.get();
            if (holder == null) {
                holder = new SchedulerHolder();
                if (!reference.compareAndSet((SchedulerHolder)null, holder)) {
                    continue;
                }
            }

            return holder.scheduler;
        }
    }

    public SchedulerHolder() {
        Looper mainLooper = Looper.getMainLooper();
        // Runs while the holder is being built, so it may run more than once under a race even
        // though only one holder is kept.
        SingletonCache.getInstance().getOrCreate();
        this.scheduler = new MainThreadHandler(mainLooper);
    }
}
