/*
 * Spreads scheduled work round-robin over a fixed pool of ComputationWorker threads held in an
 * AtomicReference. The constructor installs a pool through start, nextWorker picks a worker per
 * task, and call swaps in EMPTY_POOL and cancels the old workers. ScheduledWorker wraps one
 * worker, tracks its tasks in a CompositeDisposable and submits each action to that worker's
 * executorService after passing it through ErrorReporter's computation hook.
 */
package com.telviren.idg.sdk;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Schedules work on a shared pool of computation threads.
 */
public final class ComputationScheduler extends ProviderFactory implements Action {
    /**
     * Sentinel for no live pool; with size 0, its nextWorker hands out SHARED_WORKER.
     */
    public static final WorkerPool EMPTY_POOL = new WorkerPool(null, 0);
    public final AtomicReference<WorkerPool> pool;
    public final ThreadFactory threadFactory;

    private static final String KEY_MAX_THREADS = "rx.scheduler.max-computation-threads";
    public static final int MAX_THREADS;

    static {
        // Example: with 8 processors, a property value of 0, negative or 12 yields 8, while 4
        // yields 4.
        int maxThreads = Integer.getInteger(KEY_MAX_THREADS, 0);
        int cpu = Runtime.getRuntime().availableProcessors();
        if (maxThreads <= 0 || maxThreads > cpu) {
            MAX_THREADS = cpu;
        } else {
            MAX_THREADS = maxThreads;
        }

        SHARED_WORKER = new ComputationWorker(ThreadFactories.COMPUTATION);
        // SHARED_WORKER is cancelled right after creation; within this class it is handed out only
        // by a pool of size 0.
        ComputationScheduler.SHARED_WORKER.cancel();
    }

    public static final ComputationWorker SHARED_WORKER;

    @Override
    public void call() {
        // Loops until another caller has already emptied the pool or this thread's compareAndSet
        // wins; only the winner cancels the old workers.
        for (;;) {
            WorkerPool curr = pool.get();
            if (curr == EMPTY_POOL) {
                return;
            }
            if (pool.compareAndSet(curr, EMPTY_POOL)) {
                for (ComputationWorker w : curr.workers) {
                    w.cancel();
                }
                return;
            }
        }

    }

    public static final class ComputationWorker extends ThreadWorker {
        public ComputationWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    public static final class WorkerPool {
        public final int size;
        public final ComputationWorker[] workers;
        public long nextIndex;

        public WorkerPool(ThreadFactory factory, int maxThreads) {
            this.size = maxThreads;
            this.workers = new ComputationWorker[maxThreads];
            for (int i = 0; i < maxThreads; i++) {
                this.workers[i] = new ComputationWorker(factory);
            }
        }

        public ComputationWorker nextWorker() {
            int s = size;
            if (s == 0) {
                return SHARED_WORKER;
            }
            // Round-robin: with size 4, picked indexes run 0, 1, 2, 3, 0, and so on as nextIndex
            // grows.
            return workers[(int)(nextIndex++ % s)];
        }

    }
    /**
     * Creates a scheduler with one worker per allowed computation thread.
     * @param threadFactory thread factory to use
     */
    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.pool = new AtomicReference<WorkerPool>(EMPTY_POOL);
        // The pool starts as EMPTY_POOL so the compareAndSet in start succeeds on first use.
        start();
    }

    public void start() {
        WorkerPool next = new WorkerPool(threadFactory, MAX_THREADS);
        // If another pool is already installed, the newly built one is not used and its workers
        // are cancelled.
        if (!pool.compareAndSet(EMPTY_POOL, next)) {
            for (ComputationWorker w : next.workers) {
                w.cancel();
            }
        }
    }

    /**
     * Picks the next worker and schedules the action on it with a delay of -1 nanoseconds.
     */
    public Cancelable scheduleDirect(SdkConfig sdkAction) {
        WorkerPool c = pool.get();
        ComputationWorker groupWorker = c.nextWorker();
        return groupWorker.scheduleTask(sdkAction, -1, TimeUnit.NANOSECONDS);
    }

    @Override
    public ProviderFactory.Binder createProvider() {
        // Each provider binds to one worker at creation, so every action it attaches runs on that
        // same worker.
        return new ScheduledWorker(pool.get().nextWorker());
    }

    public static final class ScheduledWorker extends ProviderFactory.Binder {
        public final CompositeDisposable tasks;
        public static void runTask(ScheduledWorker tw, SdkConfig action) {
            tw.runIfActive(action);
        }

        /**
         * Actions that start after unsubscribe are skipped.
         */
        private void runIfActive(SdkConfig action) {
            if (isUnsubscribed()) {
                return;
            }

            action.call();
        }

        public final CompositeDisposable subscription;

        public final ComputationWorker executor;

        public ScheduledWorker(ComputationWorker executor) {
            this.tasks = new CompositeDisposable();
            // Cancelling subscription disposes the task set and a DisposableBag together;
            // isUnsubscribed reads its disposed flag.
            this.subscription = new CompositeDisposable(tasks, new DisposableBag());
            this.executor = executor;
        }

        @Override
        public boolean isUnsubscribed() {
            return subscription.disposed;
        }

        @Override
        public void unsubscribe() {
            subscription.cancel();
        }

        @Override
        public Cancelable attach(SdkConfig sdkAction) {
            // Returns the empty disposable without scheduling anything when already unsubscribed.
            if (isUnsubscribed()) {
                return EmptyDisposable.INSTANCE;
            }

            SdkConfig action = new ActionRunnable(this, sdkAction, 2);
            // Let the installed computation hook decorate the action before it is submitted.
            OcrConsumer<SdkConfig, SdkConfig> hook = ErrorReporter.onComputationScheduler;
            SdkConfig decorated = hook != null ? hook.apply(action) : action;
            // The task is registered in tasks before submission, and its Future is added to the
            // task's own composite afterwards.
            ScheduledTask scheduled = new ScheduledTask(decorated, tasks);
            tasks.add(scheduled);
            Future future = executor.executorService.submit(scheduled);
            scheduled.composite.add(scheduled.new FutureDisposable(future));
            return scheduled;
        }

    }
}
