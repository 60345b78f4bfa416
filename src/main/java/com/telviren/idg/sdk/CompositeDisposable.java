package com.telviren.idg.sdk;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * A list of cancelables that are cancelled together. Once disposed, anything added later is
 * cancelled straight away instead of being stored.
 */
public final class CompositeDisposable implements Cancelable {
    public List<Cancelable> items;
    public volatile boolean disposed;

    /**
     * items stays null until the first add creates the list.
     */
    public CompositeDisposable() {
    }

    public CompositeDisposable(Cancelable... cancelables) {
        // The array is copied into a LinkedList, so later adds and removes never touch the
        // caller's array.
        this.items = new LinkedList<>(Arrays.asList(cancelables));
    }

    public CompositeDisposable(Cancelable cancelable) {
        this.items = new LinkedList<>();
        this.items.add(cancelable);
    }

    @Override
    public boolean isCancelled() {
        return disposed;
    }

    /**
     * An item that is already cancelled is not stored. After dispose the item is cancelled
     * outside the lock.
     */
    public void add(Cancelable cancelable) {
        // An item that is already cancelled returns early: it is neither stored nor cancelled
        // again.
        if (cancelable.isCancelled()) {
            return;
        }
        // The lock is skipped once disposed. The second check inside the lock catches a cancel
        // that ran between the two reads.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Cancelable> items = this.items;
                    if (items == null) {
                        items = new LinkedList<>();
                        this.items = items;
                    }
                    items.add(cancelable);
                    return;
                }
            }
        }
        // Reached only when disposed. The item is cancelled outside the lock, so its own cancel
        // never runs while this object is locked.
        cancelable.cancel();
    }

    /**
     * Removes the item and cancels it, but only if this list still held it.
     */
    public void remove(Cancelable cancelable) {
        if (disposed) {
            return;
        }
        boolean removed;
        synchronized (this) {
            List<Cancelable> items = this.items;
            if (disposed || items == null) {
                return;
            }
            removed = items.remove(cancelable);
        }
        // Cancelled outside the lock, and only when this list actually held the item.
        if (removed) {
            cancelable.cancel();
        }
    }

    @Override
    public void cancel() {
        if (disposed) {
            return;
        }
        List<Cancelable> items;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            items = this.items;
            // After this, add sees disposed and cancels at once, and remove returns. The list
            // taken here belongs only to disposeAll.
            this.items = null;
        }
        // Every item is cancelled even when some throw; the failures are rethrown together.
        DisposableBag.disposeAll(items);
    }

    public void dispose() {
        cancel();
    }
}
