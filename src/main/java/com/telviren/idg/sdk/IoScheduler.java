package com.telviren.idg.sdk;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Scheduler for blocking work (network, files). Each Binder borrows a thread worker from a pool;
 * a released worker is reused by the next Binder, and one left idle for 60 seconds is stopped.
 */
public final class IoScheduler extends Scheduler {
    public static final long KEEP_ALIVE_SECONDS = 60L;

    public final ThreadFactory threadFactory;
    public final WorkerPool pool;

    public IoScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.pool = new WorkerPool(threadFactory, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS);
    }

    /** The shared IO scheduler, created on first use. */
    public static IoScheduler get() {
        return Holder.INSTANCE;
    }

    public static IoScheduler instance() {
        return get();
    }

    public static IoScheduler io() {
        return get();
    }

    public static IoScheduler create() {
        return get();
    }

    private static final class Holder {
        /**
         * The holder class is loaded only on the first get(), so the instance is built lazily.
         * Class initialization builds it once, even when first calls race.
         */
        static final IoScheduler INSTANCE = (IoScheduler) RxSchedulers.ioScheduler();
    }

    @Override
    public ProviderFactory.Binder createProvider() {
        return new EventLoopWorker(pool);
    }

    public static final class CachedWorker extends ThreadWorker {
        public long expirationTime;

        public CachedWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    public static final class WorkerPool {
        public final ThreadFactory threadFactory;
        public final long keepAliveNanos;
        public final ConcurrentLinkedQueue<CachedWorker> expiringWorkers = new ConcurrentLinkedQueue<>();
        public final DisposableBag allWorkers = new DisposableBag();
        public final ScheduledExecutorService evictor;

        public WorkerPool(ThreadFactory threadFactory, long keepAlive, TimeUnit unit) {
            this.threadFactory = threadFactory;
            this.keepAliveNanos = unit.toNanos(keepAlive);
            this.evictor = Executors.newScheduledThreadPool(1, ThreadFactories.EVICTOR);
            // The first run is one keep-alive (60 s) after creation, then 60 s after each run
            // ends. A worker released just after a run can stay idle for close to 120 s before it
            // is stopped.
            this.evictor.scheduleWithFixedDelay(this::evictExpiredWorkers, keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS);
        }

        /** An idle worker if there is one, else a new one. */
        public CachedWorker get() {
            // poll can still return null if another thread took the last worker after isEmpty. The
            // loop then re-checks, and creates a worker only once the queue is empty.
            while (!expiringWorkers.isEmpty()) {
                CachedWorker worker = expiringWorkers.poll();
                if (worker != null) {
                    return worker;
                }
            }
            CachedWorker worker = new CachedWorker(threadFactory);
            // Every new worker is tracked in allWorkers so that eviction can stop its thread.
            allWorkers.add(worker);
            return worker;
        }

        public void release(CachedWorker worker) {
            // The deadline is set before offer, so the evictor never sees a queued worker carrying
            // an earlier deadline.
            worker.expirationTime = System.nanoTime() + keepAliveNanos;
            expiringWorkers.offer(worker);
        }

        /**
         * Workers are queued in release order, so the scan stops at the first one not yet
         * expired. Removing a worker from allWorkers stops its thread.
         */
        public void evictExpiredWorkers() {
            long now = System.nanoTime();
            for (CachedWorker worker : expiringWorkers) {
                // Deadlines are release time plus the same keep-alive, so queue order is deadline
                // order and everything after this worker expires later.
                if (worker.expirationTime > now) {
                    break;
                }
                // remove returns false if get() polled the worker in the meantime. That worker is
                // in use again, so its thread must not be stopped.
                if (expiringWorkers.remove(worker)) {
                    allWorkers.remove(worker);
                }
            }
        }
    }

    /**
     * The Binder handed out by createProvider. Its tasks run on the borrowed worker's thread; on
     * unsubscribe the pending ones are cancelled and the worker goes back to the pool.
     */
    public static final class EventLoopWorker extends ProviderFactory.Binder implements SdkConfig {
        public final CompositeDisposable tasks = new CompositeDisposable();
        public final WorkerPool pool;
        public final CachedWorker threadWorker;
        public final AtomicBoolean released = new AtomicBoolean();

        public EventLoopWorker(WorkerPool pool) {
            this.pool = pool;
            // The worker is taken at construction, so each createProvider call holds one thread
            // until unsubscribe.
            this.threadWorker = pool.get();
        }

        public static void execute(EventLoopWorker worker, SdkConfig action) {
            worker.runIfActive(action);
        }

        /**
         * Tasks that reach the thread after unsubscribe are skipped.
         */
        private void runIfActive(SdkConfig action) {
            if (isUnsubscribed()) {
                return;
            }
            action.call();
        }

        @Override
        public Cancelable attach(SdkConfig action) {
            if (isUnsubscribed()) {
                return EmptyDisposable.INSTANCE;
            }
            // The task is registered in tasks so that unsubscribe can cancel it while it is still
            // pending.
            return threadWorker.scheduleTask(new ActionRunnable(this, action, 3), 0L, null, tasks);
        }

        @Override
        public boolean isUnsubscribed() {
            return tasks.disposed;
        }

        /**
         * The release is queued on the worker itself, so the worker goes back to the pool only
         * after the task running now has returned.
         */
        @Override
        public void unsubscribe() {
            // A second unsubscribe does not queue another release. Offering the worker twice would
            // hand one thread to two Binders.
            if (released.compareAndSet(false, true)) {
                threadWorker.attach(this);
            }
            // The release was queued through threadWorker.attach, not through tasks, so cancelling
            // tasks does not drop it.
            tasks.cancel();
        }

        @Override
        public void call() {
            // Runs on the worker's own thread, queued by unsubscribe.
            pool.release(threadWorker);
        }
    }
}
