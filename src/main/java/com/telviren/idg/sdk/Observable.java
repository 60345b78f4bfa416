package com.telviren.idg.sdk;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stream of values delivered to a RequestTrackingSubscriber. Nothing runs until subscribe:
 * then the OnSubscribe is called with the subscriber and pushes onNext, then onError or
 * onCompleted.
 */
public class Observable<T> extends AsyncStream<T> {

    /** Marker for the values the lift hooks pass around. */
    public interface Result {
    }

    /** Marker for an operator as seen by the lift hooks. */
    public interface Completable extends Result {
    }

    /** Marker for an OnSubscribe as seen by the subscribe hooks. */
    public interface Change<T> {
    }

    /**
     * Called with the subscriber (a RequestTrackingSubscriber) at subscribe time. call and
     * subscribe are two names for it: an implementation overrides one.
     */
    public interface OnSubscribe<T> extends Change<T> {

        /**
         * The two defaults call each other. An implementation that overrides neither recurses
         * until StackOverflowError.
         */
        default void call(Object subscriber) {
            subscribe(subscriber);
        }

        default void subscribe(Object subscriber) {
            call(subscriber);
        }
    }

    /** An OnSubscribe that is the source of an adapted stream. */
    public interface Source<T> extends OnSubscribe<T> {
    }

    /**
     * Turns the downstream subscriber into the subscriber handed upstream. call and apply are two
     * names for it: an implementation overrides one.
     */
    public interface Operator<R, T> extends Completable {

        /**
         * As in OnSubscribe, overriding neither method recurses until StackOverflowError.
         */
        default Object call(Object child) {
            return apply(child);
        }

        default Object apply(Object child) {
            return call(child);
        }
    }

    public final OnSubscribe<T> onSubscribe;

    public Observable(OnSubscribe<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public static <T> Observable<T> create(OnSubscribe<T> onSubscribe) {
        // Only streams built through create pass the ErrorReporter assembly hook; the constructor
        // skips it.
        return new Observable<>(ErrorReporter.assembleSingle(onSubscribe));
    }

    /** Runs the callable at subscribe time and emits its result once. */
    public static <T> Observable<T> fromCallable(Callable<? extends T> callable) {
        return create(new CallableEmitter<T>(callable));
    }

    public static <T> Observable<T> just(T value) {
        // Bypasses create, so the assembly hook is not applied to just.
        return new JustObservable<>(value);
    }

    /** Pairs the n-th values of both sources through the function. */
    public static <T1, T2, R> Observable<R> zip(Observable<? extends T1> o1, Observable<? extends T2> o2,
                                                PairMapper<? super T1, ? super T2, ? extends R> zipFunction) {
        // The sources are wrapped in a single-value stream of an array, and ZipOperator receives
        // that array as its one value.
        return just(new Observable[]{o1, o2}).lift(new ZipOperator<R>(zipFunction));
    }

    /** Combines the n-th values of the three sources through the function. */
    public static <T1, T2, T3, R> Observable<R> zip(Observable<? extends T1> o1, Observable<? extends T2> o2,
                                                    Observable<? extends T3> o3,
                                                    TriFunction<? super T1, ? super T2, ? super T3, ? extends R> zipFunction) {
        return just(new Observable[]{o1, o2, o3}).lift(new ZipOperator<R>(zipFunction));
    }

    /** Subscribing the result subscribes this with the subscriber the operator returns. */
    public final <R> Observable<R> lift(Operator<? extends R, ? super T> operator) {
        OcrConsumer<Completable, Completable> hook = ErrorReporter.onSingleCompletion;
        // When the hook is set, the operator it returns replaces the given one, so a hook can wrap
        // every operator.
        Operator<? extends R, ? super T> op = hook != null ? (Operator<? extends R, ? super T>) hook.apply(operator) : operator;
        // Only this stream's OnSubscribe is captured, and create applies the assembly hook again
        // to the lifted stream.
        return create(new LiftOnSubscribe<R, T>(this.onSubscribe, op));
    }

    public <R> Observable<R> map(ResultFunction<? super T, ? extends R> mapper) {
        return lift(new MapOp<T, R>(mapper));
    }

    /** Subscribes to the stream each value maps to and merges their values. */
    public <R> Observable<R> flatMap(Mapper<? super T, ?> mapper) {
        return lift(new FlatMapOp<T, R>(mapper));
    }

    public Observable<T> doOnNext(ValueConsumer<? super T> onNext) {
        return lift(new DoOp<T>(onNext, null, null, null));
    }

    public Observable<T> doOnComplete(UiAction onComplete) {
        return lift(new DoOp<T>(null, onComplete, null, null));
    }

    /** The action runs each time a subscriber subscribes, on the subscribing thread. */
    public Observable<T> doOnSubscribe(UiAction onSubscribe) {
        return lift(new DoOp<T>(null, null, onSubscribe, null));
    }

    /** The action runs once after the stream completes, fails or is cancelled. */
    public Observable<T> doFinally(UiAction onFinally) {
        return lift(new DoOp<T>(null, null, null, onFinally));
    }

    /** Subscribes (and so runs the source) on a worker of the scheduler. */
    public Observable<T> subscribeOn(ProviderFactory scheduler) {
        return create(new SubscribeOnOperator2<T>(this, scheduler, true));
    }

    /** Delivers the events on a worker of the scheduler (the main thread for SchedulerHolder's). */
    public Observable<T> observeOn(ProviderFactory scheduler) {
        return lift(new ObserveOnOperator<T>(scheduler, false, Constants.BUFFER_SIZE));
    }

    public Observable<T> asObservable() {
        return this;
    }

    // The names the portrait screen uses for the operators above

    public Observable<T> runOn(ProviderFactory scheduler) {
        return subscribeOn(scheduler);
    }

    public Observable<T> deliverOn(ProviderFactory scheduler) {
        return observeOn(scheduler);
    }

    public Observable<T> beforeStart(UiAction onSubscribe) {
        return doOnSubscribe(onSubscribe);
    }

    public Observable<T> afterDone(UiAction onFinally) {
        return doFinally(onFinally);
    }

    public <R> Observable<R> chain(Mapper<? super T, ?> mapper) {
        return flatMap(mapper);
    }

    public final Cancelable listen(ValueConsumer<? super T> onNext) {
        return subscribe(onNext);
    }

    public final Cancelable subscribe(ValueConsumer<? super T> onNext) {
        return subscribe(onNext, ErrorConsumers.EmptyConsumer.INSTANCE);
    }

    /** A consumer that is also a value callback gets the values there; a plain one through apply. */
    public final Cancelable subscribe(OcrConsumer<? super T, ?> onNext) {
        if (onNext instanceof ValueConsumer) {
            return subscribe((ValueConsumer<? super T>) onNext);
        }
        // The method reference adapts a plain consumer; the result of apply is dropped.
        return subscribe((ValueConsumer<T>) onNext::apply);
    }

    public final Cancelable subscribe(ValueConsumer<? super T> onNext, ValueConsumer<Throwable> onError) {
        return subscribe(new CallbackSubscriber<T>(onNext, onError));
    }

    /**
     * Wraps the subscriber in a SafeSubscriber (at most one terminal event) and calls the
     * OnSubscribe through the subscribe hooks. An error thrown by the source goes to onError.
     */
    public final Cancelable subscribe(RequestTrackingSubscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new IllegalArgumentException("subscriber can not be null");
        }
        if (this.onSubscribe == null) {
            throw new IllegalStateException("onSubscribe function can not be null.");
        }
        // onStart runs on the caller's subscriber, before the SafeSubscriber wrap and before the
        // source is called.
        subscriber.onStart();
        // A subscriber that is already a SafeSubscriber is not wrapped again.
        if (!(subscriber instanceof SafeSubscriber)) {
            subscriber = new SafeSubscriber<>(subscriber);
        }
        try {
            PairMapper<Observable, OnSubscribe, OnSubscribe> start = ErrorReporter.onSingleSubscribe;
            // The hook may replace the OnSubscribe for this one subscription; this.onSubscribe
            // itself is not changed.
            OnSubscribe f = start != null ? start.apply(this, this.onSubscribe) : this.onSubscribe;
            f.call(subscriber);
            OcrConsumer<Cancelable, Cancelable> ret = ErrorReporter.onSchedulerInit;
            // The result is the wrapped subscriber unless the hook replaces it.
            return ret != null ? ret.apply(subscriber) : subscriber;
        } catch (Throwable e) {
            Throwable2.throwIfFatal(e);
            // A cancelled subscriber takes no more events, so the error goes to
            // ErrorReporter.dispatchError instead.
            if (subscriber.isCancelled()) {
                ErrorReporter.dispatchError(ErrorReporter.onErrorMapping(e));
            } else {
                try {
                    subscriber.onError(ErrorReporter.onErrorMapping(e));
                } catch (Throwable e2) {
                    Throwable2.throwIfFatal(e2);
                    OnErrorFailedException r = new OnErrorFailedException(
                            "Error occurred attempting to subscribe [" + e.getMessage() + "] and then again while trying to pass to onError.", e2);
                    ErrorReporter.onErrorMapping(r);
                    // When onError itself throws, the combined exception goes through the mapping
                    // hook and is thrown to the caller of subscribe. The hook's return value is
                    // not used.
                    throw r;
                }
            }
            // The error was delivered, and the caller still gets the subscriber to cancel.
            return subscriber;
        }
    }

    /** Subscribes the upstream OnSubscribe with the subscriber the operator builds. */
    static final class LiftOnSubscribe<R, T> implements OnSubscribe<R> {
        final OnSubscribe<T> parent;
        final Operator<? extends R, ? super T> operator;

        LiftOnSubscribe(OnSubscribe<T> parent, Operator<? extends R, ? super T> operator) {
            this.parent = parent;
            this.operator = operator;
        }

        @Override
        public void call(Object o) {
            RequestTrackingSubscriber<?> child = (RequestTrackingSubscriber<?>) o;
            // operator.call is outside the try. If it throws, the caller's catch in subscribe or
            // unsafeSubscribe sends the error to the downstream subscriber.
            RequestTrackingSubscriber<?> st = (RequestTrackingSubscriber<?>) operator.call(child);
            try {
                st.onStart();
                parent.call(st);
            } catch (Throwable e) {
                Throwable2.throwIfFatal(e);
                // An error thrown while subscribing upstream goes to the operator's subscriber,
                // which forwards it downstream.
                st.onError(e);
            }
        }
    }

    static final class MapOp<T, R> implements Operator<R, T> {
        final ResultFunction<? super T, ? extends R> mapper;

        MapOp(ResultFunction<? super T, ? extends R> mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object call(Object o) {
            final RequestTrackingSubscriber<? super R> child = (RequestTrackingSubscriber<? super R>) o;
            return new RequestTrackingSubscriber<T>(child) {
                boolean done;

                @Override
                public void onNext(T t) {
                    R r;
                    try {
                        r = mapper.apply(t);
                    } catch (Throwable e) {
                        Throwable2.throwIfFatal(e);
                        // The subscription is cancelled before the error is sent, so upstream is
                        // told to stop first.
                        cancel();
                        onError(e);
                        return;
                    }
                    child.onNext(r);
                }

                @Override
                public void onError(Throwable e) {
                    // A second error, or an error after completion, never reaches the child; it
                    // goes to ErrorReporter.dispatchError.
                    if (done) {
                        ErrorReporter.dispatchError(e);
                        return;
                    }
                    done = true;
                    child.onError(e);
                }

                @Override
                public void onCompleted() {
                    if (!done) {
                        done = true;
                        child.onCompleted();
                    }
                }
            };
        }
    }

    /** Runs the side actions, then passes every event on unchanged. */
    static final class DoOp<T> implements Operator<T, T> {
        final ValueConsumer<? super T> onNext;
        final UiAction onComplete;
        final UiAction onSubscribe;
        final UiAction onFinally;

        DoOp(ValueConsumer<? super T> onNext, UiAction onComplete, UiAction onSubscribe, UiAction onFinally) {
            this.onNext = onNext;
            this.onComplete = onComplete;
            this.onSubscribe = onSubscribe;
            this.onFinally = onFinally;
        }

        @Override
        public Object call(Object o) {
            final RequestTrackingSubscriber<? super T> child = (RequestTrackingSubscriber<? super T>) o;
            if (onSubscribe != null) {
                // Runs before upstream is subscribed, so it precedes every event of this
                // subscription.
                onSubscribe.call();
            }
            // Shared by the cancel hook and the terminal events, so onFinally runs once, whichever
            // comes first.
            final AtomicBoolean finished = new AtomicBoolean();
            if (onFinally != null) {
                // Attached to child, so cancelling downstream also triggers onFinally.
                child.add(new Cancelable() {
                    @Override
                    public void cancel() {
                        if (finished.compareAndSet(false, true)) {
                            onFinally.call();
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        return finished.get();
                    }
                });
            }
            return new RequestTrackingSubscriber<T>(child) {
                boolean done;

                void runFinally() {
                    if (onFinally != null && finished.compareAndSet(false, true)) {
                        onFinally.call();
                    }
                }

                @Override
                public void onNext(T t) {
                    if (done) {
                        return;
                    }
                    if (onNext != null) {
                        try {
                            onNext.accept(t);
                        } catch (Throwable e) {
                            Throwable2.throwIfFatal(e);
                            // A failing onNext action turns into an error, and the value is not
                            // passed on.
                            onError(e);
                            return;
                        }
                    }
                    child.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    if (done) {
                        ErrorReporter.dispatchError(e);
                        return;
                    }
                    done = true;
                    try {
                        child.onError(e);
                    } finally {
                        // In a finally block, so onFinally runs even when the child's onError
                        // throws.
                        runFinally();
                    }
                }

                @Override
                public void onCompleted() {
                    if (done) {
                        return;
                    }
                    // onComplete runs before done is set, so a throw here can still be delivered
                    // through onError.
                    if (onComplete != null) {
                        try {
                            onComplete.call();
                        } catch (Throwable e) {
                            Throwable2.throwIfFatal(e);
                            onError(e);
                            return;
                        }
                    }
                    done = true;
                    try {
                        child.onCompleted();
                    } finally {
                        runFinally();
                    }
                }
            };
        }
    }

    /**
     * Subscribes to the stream of every value and merges what they emit. Completes once the
     * upstream and every inner stream have completed; the first error ends the whole stream.
     */
    static final class FlatMapOp<T, R> implements Operator<R, T> {
        final Mapper<? super T, ?> mapper;

        FlatMapOp(Mapper<? super T, ?> mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object call(Object o) {
            final RequestTrackingSubscriber<? super R> child = (RequestTrackingSubscriber<? super R>) o;
            final Object lock = new Object();
            // One for the upstream, one more for each inner stream still running.
            final AtomicInteger active = new AtomicInteger(1);
            // Read and written only under lock. Once set, the child gets no more events.
            final boolean[] terminated = new boolean[1];

            final class Merger {
                void next(R r) {
                    synchronized (lock) {
                        if (!terminated[0]) {
                            child.onNext(r);
                        }
                    }
                }

                void error(Throwable e) {
                    synchronized (lock) {
                        if (terminated[0]) {
                            ErrorReporter.dispatchError(e);
                            return;
                        }
                        terminated[0] = true;
                    }
                    // terminated is set under the lock first, so no next call can deliver after
                    // this point. The child's handler itself runs outside the lock.
                    child.onError(e);
                    // Cancelling child also cancels outer and every inner subscriber added to it.
                    child.cancel();
                }

                void done() {
                    // Example: the upstream plus two inner streams make 3, so the third done
                    // completes the child.
                    if (active.decrementAndGet() == 0) {
                        synchronized (lock) {
                            if (terminated[0]) {
                                return;
                            }
                            terminated[0] = true;
                        }
                        child.onCompleted();
                    }
                }
            }
            final Merger merger = new Merger();

            RequestTrackingSubscriber<T> outer = new RequestTrackingSubscriber<T>() {
                @Override
                public void onNext(T t) {
                    Observable<? extends R> inner;
                    try {
                        inner = (Observable<? extends R>) mapper.apply(t);
                    } catch (Throwable e) {
                        Throwable2.throwIfFatal(e);
                        // Stops upstream before reporting, so no further values are mapped.
                        cancel();
                        merger.error(e);
                        return;
                    }
                    if (inner == null) {
                        merger.error(new NullPointerException("The mapper returned a null Observable"));
                        return;
                    }
                    // Counted before subscribing, so an inner stream that completes synchronously
                    // cannot bring the count to 0 while the upstream is still running.
                    active.incrementAndGet();
                    RequestTrackingSubscriber<R> innerSubscriber = new RequestTrackingSubscriber<R>() {
                        @Override
                        public void onNext(R r) {
                            merger.next(r);
                        }

                        @Override
                        public void onError(Throwable e) {
                            merger.error(e);
                        }

                        @Override
                        public void onCompleted() {
                            merger.done();
                        }
                    };
                    // Added to child so an error or a downstream cancel also cancels this inner
                    // stream. It is subscribed without the SafeSubscriber wrap.
                    child.add(innerSubscriber);
                    ((Observable<R>) inner).unsafeSubscribe(innerSubscriber);
                }

                @Override
                public void onError(Throwable e) {
                    merger.error(e);
                }

                @Override
                public void onCompleted() {
                    merger.done();
                }
            };
            // Added to child so that cancelling downstream also stops the upstream.
            child.add(outer);
            return outer;
        }
    }

    /** Subscribes without the SafeSubscriber wrapper and the subscribe hooks (used by operators). */
    public final Cancelable unsafeSubscribe(RequestTrackingSubscriber<? super T> subscriber) {
        try {
            // Errors are mapped, but no subscribe hooks run and nothing wraps the subscriber, so a
            // second terminal event is not blocked here.
            subscriber.onStart();
            this.onSubscribe.call(subscriber);
        } catch (Throwable e) {
            Throwable2.throwIfFatal(e);
            subscriber.onError(ErrorReporter.onErrorMapping(e));
        }
        return subscriber;
    }

    /** Value and error callbacks as a subscriber; completion is ignored. */
    static final class CallbackSubscriber<T> extends RequestTrackingSubscriber<T> {
        final ValueConsumer<? super T> onNext;
        final ValueConsumer<Throwable> onError;

        CallbackSubscriber(ValueConsumer<? super T> onNext, ValueConsumer<Throwable> onError) {
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onNext(T t) {
            onNext.accept(t);
        }

        @Override
        public void onError(Throwable e) {
            onError.accept(e);
        }

        /**
         * Completion has no callback, so a stream that completes without a value calls neither
         * consumer.
         */
        @Override
        public void onCompleted() {
        }
    }
}
