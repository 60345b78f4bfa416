package com.telviren.idg.sdk;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Binder that runs its actions on the calling thread, one after another in arrival order. An
 * action attached while another runs is queued and run by the thread already draining.
 */
public final class TaskQueue extends ProviderFactory.Binder {
    public final ConcurrentLinkedQueue<Entry> queue = new ConcurrentLinkedQueue<>();
    public final AtomicInteger wip = new AtomicInteger();
    public volatile boolean unsubscribed;

    public static final class Entry implements Cancelable {
        public final SdkConfig action;
        public final TaskQueue owner;
        public volatile boolean cancelled;

        public Entry(TaskQueue owner, SdkConfig action) {
            this.owner = owner;
            this.action = action;
        }

        @Override
        public void cancel() {
            cancelled = true;
            owner.queue.remove(this);
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Runs the entry unless it or the queue was cancelled meanwhile.
     */
    public static void runEntry(TaskQueue queue, Entry entry) {
        if (!queue.unsubscribed && !entry.cancelled) {
            entry.action.call();
        }
    }

    @Override
    public Cancelable attach(SdkConfig action) {
        if (unsubscribed) {
            return EmptyDisposable.INSTANCE;
        }
        Entry entry = new Entry(this, action);
        queue.offer(entry);
        // Only the caller that raises wip from 0 drains. Others just enqueue, so actions never
        // overlap, and a nested attach returns before its action runs.
        if (wip.getAndIncrement() == 0) {
            do {
                // wip can exceed the entries left after cancel or unsubscribe removed some; a null
                // poll just uses up one count.
                Entry polled = queue.poll();
                if (polled != null) {
                    new ActionRunnable(1, this, polled).call();
                }
            } while (wip.decrementAndGet() > 0);
        }
        return entry;
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
        // Clearing drops waiting entries; runEntry's unsubscribed check covers an entry already
        // polled.
        queue.clear();
    }
}
