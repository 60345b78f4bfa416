package com.telviren.idg.sdk;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A worker backed by its own single-thread executor, so its tasks run one at a time in order.
 * Cancelled tasks are purged from all live executors once a second by one shared purge thread.
 */
public class ThreadWorker extends ProviderFactory.Binder {
    /**
     * The first purge pass runs one second after the first worker registers, then every second.
     */
    private static final long PURGE_FREQUENCY_MILLIS = 1000L;
    /** Executors of the live workers; the purge thread walks these. */
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, ScheduledThreadPoolExecutor> EXECUTORS = new ConcurrentHashMap<>();
    /** The purge thread's executor, started by the first worker. */
    public static final AtomicReference<ScheduledExecutorService> PURGE = new AtomicReference<>();

    public final ScheduledExecutorService executorService;
    public volatile boolean unsubscribed;

    public ThreadWorker(ThreadFactory threadFactory) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        // Registering the first executor also starts the purge thread.
        registerExecutor(executor);
        this.executorService = executor;
    }

    /**
     * Starts the purge thread once (a racing loser shuts its spare down) and adds the executor to
     * the purged set.
     */
    public static void registerExecutor(ScheduledThreadPoolExecutor executor) {
        // A loop, not an if: after losing the CAS the thread re-reads, sees the winner's executor
        // and exits.
        while (PURGE.get() == null) {
            ScheduledExecutorService purge = Executors.newScheduledThreadPool(1, ThreadFactories.PURGE);
            if (PURGE.compareAndSet(null, purge)) {
                purge.scheduleAtFixedRate(new StartupTask(2), PURGE_FREQUENCY_MILLIS, PURGE_FREQUENCY_MILLIS, TimeUnit.MILLISECONDS);
            } else {
                // The spare never got a task, so shutdownNow only stops its idle thread.
                purge.shutdownNow();
            }
        }
        EXECUTORS.putIfAbsent(executor, executor);
    }

    /**
     * The purge pass: drops shut-down executors from the set and removes cancelled tasks from the
     * others' queues. A failure is reported and does not stop later passes.
     */
    public static void runTask() {
        try {
            Iterator<ScheduledThreadPoolExecutor> it = EXECUTORS.keySet().iterator();
            while (it.hasNext()) {
                ScheduledThreadPoolExecutor executor = it.next();
                if (!executor.isShutdown()) {
                    executor.purge();
                } else {
                    // Removing through the key-set iterator is allowed on a ConcurrentHashMap and
                    // does not throw ConcurrentModificationException.
                    it.remove();
                }
            }
        } catch (Throwable t) {
            // A fatal error escapes this pass, and scheduleAtFixedRate runs no later pass after a
            // task throws.
            ExceptionUtil.throwIfFatal(t);
            ErrorReporter.report(t);
        }
    }

    @Override
    public Cancelable attach(SdkConfig action) {
        if (unsubscribed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTask(action, 0L, null);
    }

    /**
     * Submits the action, after the delay when it is positive. The Future is attached to the
     * returned task, so cancelling the task cancels the submission.
     */
    public ScheduledTask scheduleTask(SdkConfig action, long delay, TimeUnit unit) {
        ScheduledTask task = new ScheduledTask(action);
        submit(task, delay, unit);
        return task;
    }

    /**
     * Like scheduleTask, but the task is kept in parent until it finishes or is cancelled, so
     * cancelling parent cancels it too.
     */
    public ScheduledTask scheduleTask(SdkConfig action, long delay, TimeUnit unit, CompositeDisposable parent) {
        ScheduledTask task = new ScheduledTask(action, parent);
        // Added to parent before submitting, so the task is already in parent if it runs at once.
        parent.add(task);
        submit(task, delay, unit);
        return task;
    }

    private void submit(ScheduledTask task, long delay, TimeUnit unit) {
        Future<?> future;
        // A zero or negative delay, or no unit, means run now; for example delay 0 with SECONDS
        // goes to submit.
        if (delay <= 0L || unit == null) {
            future = executorService.submit(task);
        } else {
            future = executorService.schedule(task, delay, unit);
        }
        task.composite.add(task.new FutureDisposable(future));
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Stops the thread: queued tasks are dropped and a running one is interrupted.
     */
    @Override
    public void unsubscribe() {
        unsubscribed = true;
        executorService.shutdownNow();
        // Removing it here frees the entry at once instead of at the next purge pass.
        EXECUTORS.remove(executorService);
    }
}
