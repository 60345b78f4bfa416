/*
 * Runs an SdkConfig task once, records the running thread, sends any failure to ErrorReporter and
 * that thread's uncaught-exception handler, then disposes its own CompositeDisposable. The nested
 * classes are Cancelable handles: FutureDisposable cancels a Future and uses the recorded thread
 * to decide on interruption, while DisposeAction and CompositeRemover unlink the task from an
 * outer container at most once.
 */
package com.telviren.idg.sdk;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference value is the thread executing run, set as run starts and null before that.
 */
public final class ScheduledTask extends AtomicReference<Thread> implements Runnable, Cancelable {

    public final SdkConfig task;
    /**
     * Holds cancellation state, and the task counts as cancelled once this composite is disposed.
     */
    public final CompositeDisposable composite;

    public ScheduledTask(SdkConfig task) {
        this.task = task;
        this.composite = new CompositeDisposable();
    }

    /**
     * Seeds the new composite with a CompositeRemover, tying this task to the outer composite
     * passed in.
     */
    public ScheduledTask(SdkConfig task, CompositeDisposable composite) {
        this.task = task;
        this.composite = new CompositeDisposable(new CompositeRemover(this, composite));
    }

    @Override
    public boolean isCancelled() {
        return composite.disposed;
    }

    @Override
    public void cancel() {
        if (!composite.disposed) {
            composite.dispose();
        }
    }

    @Override
    public void run() {
        try {
            try {
                lazySet(Thread.currentThread());
                task.call();
            } catch (ScheduleException ex) {
                IllegalStateException ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", ex);
                ErrorReporter.report(ie);
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                handler.uncaughtException(thread, ie);
            } catch (Throwable ex) {
                IllegalStateException ie = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", ex);
                ErrorReporter.report(ie);
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                handler.uncaughtException(thread, ie);
            }
        } finally {
            // Runs even after a failure, so a finished task always reports isCancelled as true.
            cancel();
        }
    }
    public final class FutureDisposable implements Cancelable {
        public final Future<?> future;

        public FutureDisposable(Future<?> future) {
            this.future = future;
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        /**
         * Before run records a thread, get() is null, so every caller interrupts; when the running
         * thread cancels its own Future, the flag is false and it does not interrupt itself.
         */
        @Override
        public void cancel() {
            // interrupt only when cancelled from a thread other than the running one
            future.cancel(get() != Thread.currentThread());
        }
    }


    /**
     * Removes the parent from a DisposableBag, and the boolean flag lets only the first cancel
     * call do so; isCancelled reflects the parent's composite, not this flag.
     */
    public static final class DisposeAction extends AtomicBoolean implements Cancelable {
        public final ScheduledTask parent;
        public final DisposableBag owner;

        public DisposeAction(ScheduledTask parent, DisposableBag owner) {
            this.parent = parent;
            this.owner = owner;
        }

        @Override
        public boolean isCancelled() {
            return parent.composite.disposed;
        }

        @Override
        public void cancel() {
            if (compareAndSet(false, true)) {
                owner.remove(parent);
            }
        }
    }

    /**
     * Unlinks the parent from an outer composite and cancels it, guarded by its boolean flag.
     */
    public static final class CompositeRemover extends AtomicBoolean implements Cancelable {
        public final ScheduledTask parent;
        public final CompositeDisposable composite;

        public CompositeRemover(ScheduledTask parent, CompositeDisposable composite) {
            this.parent = parent;
            this.composite = composite;
        }

        @Override
        public boolean isCancelled() {
            return parent.composite.disposed;
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first cancel proceed, so a second or concurrent call
            // returns without touching the composite.
            if (compareAndSet(false, true)) {
                CompositeDisposable composite = this.composite;
                ScheduledTask parent = this.parent;
                // remove the parent from the composite and cancel it only if it was still registered
                if (!composite.disposed) {
                    boolean removed;
                    // disposed is checked again under the composite's lock because another thread
                    // may dispose it after the unlocked check; parent.cancel runs only after the
                    // lock is released.
                    synchronized (composite) {
                        List<Cancelable> items = composite.items;
                        if (composite.disposed || items == null) {
                            return;
                        }
                        removed = items.remove(parent);
                    }
                    if (removed) {
                        parent.cancel();
                    }
                }
            }
        }
    }
}
