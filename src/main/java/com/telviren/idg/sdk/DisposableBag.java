/*
 * Holds a set of Cancelable items and cancels them together. Items are added or removed under a
 * lock on the bag. cancel() and disposeAndClear() detach the whole set under that lock, then
 * cancel each item outside it. After cancel() the bag stays disposed, and anything added later is
 * cancelled at once instead of stored.
 */
package com.telviren.idg.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DisposableBag implements Cancelable {
    /**
     * Read before locking as a fast path and checked again inside the lock; only cancel() sets it.
     */
    public volatile boolean disposed;
    public Set<Cancelable> disposables;

    /**
     * Cancels every item even if some throw: with three items where the second throws, the first
     * and third still run and one error is collected. The list, null when nothing threw, then goes
     * to ExceptionUtil.throwIfNotEmpty.
     */
    public static void disposeAll(Collection<Cancelable> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Cancelable cancellable : disposables) {
            try {
                cancellable.cancel();
            } catch (Throwable t) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(t);
            }
        }
        ExceptionUtil.throwIfNotEmpty(errors);
    }

    @Override
    public boolean isCancelled() {
        return disposed;
    }

    public void add(Cancelable disposable) {
        if (disposable.isCancelled()) {
            return;
        }
        if (disposed) {
            disposable.cancel();
            return;
        }
        synchronized (this) {
            if (disposed) {
                disposable.cancel();
                return;
            }
            // The set is created on the first stored item; being a HashSet, adding the same item
            // twice keeps one entry.
            if (disposables == null) {
                int INITIAL_CAPACITY = 4;
                disposables = new HashSet<>(INITIAL_CAPACITY);
            }
            disposables.add(disposable);
        }
    }

    public void remove(Cancelable disposable) {
        if (disposed) {
            return;
        }
        boolean doRemove;
        synchronized (this) {
            if (disposed) {
                return;
            }
            Set<Cancelable> disposables = this.disposables;
            doRemove = disposables != null && disposables.remove(disposable);
        }
        // Only an item that was actually in the set is cancelled, and this happens outside the
        // lock.
        if (doRemove) {
            disposable.cancel();
        }
    }

    // The names the eKYC screens use for cancel and disposeAndClear
    public void dispose() {
        cancel();
    }

    public void clear() {
        disposeAndClear();
    }

    public void disposeAndClear() {
        if (disposed) {
            return;
        }
        Set<Cancelable> disposables;
        synchronized (this) {
            if (disposed || this.disposables == null) {
                return;
            }
            // Unlike cancel(), this leaves disposed false, so the bag accepts new items
            // afterwards.
            disposables = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposables);
    }

    @Override
    public void cancel() {
        if (disposed) {
            return;
        }
        Set<Cancelable> disposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            disposables = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposables);
    }
}
