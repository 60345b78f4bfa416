package com.telviren.idg.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The SDK's streams (Observable, Observable2, ConfigStore) that the eKYC requests are built from. */
public class StreamsTest {

    private static void await(CountDownLatch latch) throws InterruptedException {
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void zipFlatMapAndMapCombineTheValuesInOrder() {
        List<Object> seen = new ArrayList<>();
        Observable.zip(Observable.just("a"), new JustObservable<>("b"), new JustObservable<>("c"),
                        (TriFunction<String, String, String, String>) (x, y, z) -> x + y + z)
                .flatMap(v -> Observable.zip(Observable.just(v), new ObservableJust<>(1), (PairMapper<String, Integer, String>) (s, n) -> s + n))
                .map(v -> v + "!")
                .subscribe((ValueConsumer<Object>) seen::add);
        assertEquals(Collections.singletonList("abc1!"), seen);
    }

    @Test
    public void aFailingCallableOrMapperReachesOnErrorOnly() {
        List<Object> seen = new ArrayList<>();
        Observable.fromCallable(() -> {
            throw new IllegalStateException("no file");
        }).subscribe(seen::add, e -> seen.add(e.getMessage()));
        Observable.just(1).map(v -> {
            throw new IllegalArgumentException("bad value");
        }).subscribe(seen::add, e -> seen.add(e.getMessage()));
        assertEquals(Arrays.asList("no file", "bad value"), seen);
    }

    @Test
    public void subscribeOnRunsTheSourceOnIoAndObserveOnDeliversOnTheOtherScheduler() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        Observable.fromCallable(() -> Thread.currentThread().getName())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(() -> seen.add("start"))
                .doFinally(() -> {
                    seen.add("end");
                    done.countDown();
                })
                .observeOn(new ThreadFactoryScheduler(new NamedThreadFactory("Deliver-")))
                .subscribe((ValueConsumer<String>) v -> {
                    seen.add(v.substring(0, 14) + " -> " + Thread.currentThread().getName().substring(0, 8));
                    done.countDown();
                });
        await(done);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("start", "end", "RxIoScheduler- -> Deliver-")));
    }

    @Test
    public void singleDeliversItsValueOrErrorOnceAndConvertsToAnObservable() throws Exception {
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        Observable2.fromCallable(() -> "hash").subscribeOn(IoScheduler.get())
                .subscribe(v -> {
                    seen.add(v);
                    done.countDown();
                }, e -> fail(e));
        Observable2.fromCallable(() -> {
            throw new IllegalStateException("offline");
        }).subscribeOn(IoScheduler.get()).subscribe(v -> seen.add("value"), e -> {
            seen.add(e.getMessage());
            done.countDown();
        });
        await(done);
        assertTrue(seen.containsAll(Arrays.asList("hash", "offline")) && seen.size() == 2);

        List<Object> converted = new ArrayList<>();
        new Observable2<String>(s -> s.onNext("x")).toSingle().map(v -> v + "y").subscribe((ValueConsumer<Object>) converted::add);
        assertEquals(Collections.singletonList("xy"), converted);
    }

    private static void fail(Throwable e) {
        throw new AssertionError(e);
    }

    @Test
    public void configStoreReplaysTheLatestValueAndIgnoresValuesAfterRelease() {
        ConfigStore<String> store = ConfigStore.of("qr");
        List<Object> seen = new ArrayList<>();
        store.observe().subscribe((ValueConsumer<Object>) seen::add);
        Observable.just("upload").subscribe(new ValueSetterAction(store, 0));
        assertEquals(Arrays.asList("qr", "upload"), seen);
        assertEquals("upload", store.getValue());

        store.release();
        store.accept("late");
        assertEquals(Arrays.asList("qr", "upload"), seen);
        assertNull(store.get());

        ConfigStore<String> empty = ConfigStore.empty();
        assertNull(empty.getValue());
    }
}
