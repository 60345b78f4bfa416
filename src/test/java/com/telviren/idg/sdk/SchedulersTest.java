package com.telviren.idg.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The SDK's schedulers, cancel groups and error rules that its background work rests on. */
public class SchedulersTest {

    private static void await(CountDownLatch latch) throws InterruptedException {
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void ioWorkerRunsInOrderOnOneThreadAndGoesBackToThePoolOnUnsubscribe() throws Exception {
        ProviderFactory.Binder worker = IoScheduler.get().createProvider();
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            worker.attach(() -> {
                seen.add(n + " " + Thread.currentThread().getName());
                done.countDown();
            });
        }
        await(done);
        String thread = seen.get(0).substring(2);
        assertTrue(thread.startsWith("RxIoScheduler-"));
        assertEquals(Arrays.asList("0 " + thread, "1 " + thread, "2 " + thread), seen);

        worker.unsubscribe();
        assertTrue(worker.attach(() -> fail("ran after unsubscribe")).isCancelled());

        // The thread worker goes back to the pool, for the next Binder to reuse.
        IoScheduler.CachedWorker threadWorker = ((IoScheduler.EventLoopWorker) worker).threadWorker;
        long deadline = System.currentTimeMillis() + 5000;
        while (!IoScheduler.get().pool.expiringWorkers.contains(threadWorker) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(IoScheduler.get().pool.expiringWorkers.contains(threadWorker));
        assertFalse(threadWorker.isUnsubscribed());
    }

    @Test
    public void cancelledTaskNeverRunsAndAFailingTaskReachesTheUncaughtHandler() throws Exception {
        ProviderFactory.Binder worker = new ThreadFactoryScheduler(new NamedThreadFactory("Test-")).createProvider();
        CountDownLatch release = new CountDownLatch(1);
        worker.attach(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        Cancelable pending = worker.attach(() -> fail("cancelled task ran"));
        pending.cancel();
        assertTrue(pending.isCancelled());

        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        CountDownLatch failed = new CountDownLatch(1);
        worker.attach(() -> Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            uncaught.set(e);
            failed.countDown();
        }));
        worker.attach(() -> {
            throw new IllegalArgumentException("boom");
        });
        release.countDown();
        await(failed);
        assertEquals("Fatal Exception thrown on Scheduler.Worker thread.", uncaught.get().getMessage());
        assertEquals("boom", uncaught.get().getCause().getMessage());
        worker.unsubscribe();
    }

    @Test
    public void compositeCancelsLateAdditionsAndRemovesOnlyWhatItHolds() {
        CompositeDisposable group = new CompositeDisposable();
        CompositeDisposable held = new CompositeDisposable();
        CompositeDisposable stranger = new CompositeDisposable();
        group.add(held);
        group.remove(stranger);
        assertFalse(stranger.isCancelled());
        group.remove(held);
        assertTrue(held.isCancelled());

        CompositeDisposable kept = new CompositeDisposable();
        group.add(kept);
        group.cancel();
        assertTrue(kept.isCancelled());
        CompositeDisposable late = new CompositeDisposable();
        group.add(late);
        assertTrue(late.isCancelled());
    }

    @Test
    public void errorsAreRethrownTogetherAndOnlyFatalOnesEscapeTheSubscriber() {
        IllegalStateException one = new IllegalStateException("one");
        try {
            ExceptionUtil.throwIfAny(Collections.singletonList(one));
            fail();
        } catch (IllegalStateException e) {
            assertSame(one, e);
        }
        try {
            ExceptionUtil.throwIfAny(Arrays.asList(one, new CompositeException(Arrays.asList(one, new RuntimeException("two")))));
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.getExceptions().size());
        }
        ExceptionUtil.throwIfAny(Collections.emptyList());

        List<Throwable> received = new ArrayList<>();
        Publisher<Object> subscriber = received::add;
        ExceptionUtil.reportError(one, subscriber);
        assertEquals(Collections.singletonList(one), received);
        try {
            ExceptionUtil.reportError(new ScheduleException(one), subscriber);
            fail();
        } catch (ScheduleException expected) {
            assertEquals(1, received.size());
        }
    }
}
