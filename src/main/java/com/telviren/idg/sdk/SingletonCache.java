package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide holder whose value is set at most once, to SingletonHolder.DEFAULT.
 */
public final class SingletonCache {
    public static final SingletonCache INSTANCE = new SingletonCache();
    public final AtomicReference<SingletonHolder> cached = new AtomicReference<>();

    public static SingletonCache getInstance() {
        return INSTANCE;
    }

    /**
     * Never returns null: a racing thread either installs the default or sees one already set.
     */
    public SingletonHolder getOrCreate() {
        if (cached.get() == null) {
            AtomicReference<SingletonHolder> cached = this.cached;
            SingletonHolder defaultHolder = SingletonHolder.DEFAULT;
            // Install the default holder unless another thread has already set one
            while (!cached.compareAndSet(null, defaultHolder) && cached.get() == null) {
            }
        }
        return this.cached.get();
    }
}
