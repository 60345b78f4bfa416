package com.telviren.idg.sdk;

import java.util.concurrent.Callable;

/**
 * A stream of exactly one value or one error (a Single). Nothing runs until subscribe: then the
 * OnSubscribe is called with a ResultCallback2 and calls its onNext or onError once.
 */
public class Observable2<T> extends AsyncSource<T> {

    /** Marker for an OnSubscribe as seen by the subscribe hooks. */
    public interface Change<T> {
    }

    /** Called with the subscriber at subscribe time. */
    public interface Observer<S> extends Change<S> {
        void call(S subscriber);
    }

    /** Called with the ResultCallback2 that gets the outcome. */
    public interface OnSubscribe<T> extends Observer<ResultCallback2<? super T>> {
    }

    /** An OnSubscribe built from another kind of source. */
    public interface Subscriber<T> extends OnSubscribe<T> {
    }

    public final OnSubscribe<T> onSubscribe;

    public Observable2(OnSubscribe<T> onSubscribe) {
        // Every OnSubscribe passes through the ErrorReporter assembly hook, and the hook's result
        // is stored, cast back, in place of the one given.
        this.onSubscribe = (OnSubscribe<T>) ErrorReporter.assembleObservable(onSubscribe);
    }

    /** Runs the callable at subscribe time; its result or its exception is the outcome. */
    public static <T> Observable2<T> fromCallable(final Callable<? extends T> callable) {
        return new Observable2<>(new CallableSubscribe<T>(callable));
    }

    /** Calls the OnSubscribe (through the subscribe hook) with the callback. */
    @Override
    public void subscribe(ResultCallback2<? super T> callback) {
        // Checked before the hooks run, so a null callback throws here instead of reaching
        // onError.
        if (callback == null) {
            throw new IllegalArgumentException("te is null");
        }
        try {
            // When the subscribe hook is installed it may wrap or replace the OnSubscribe; without
            // it the stored one is called directly.
            PairMapper<Observable2, Observer, Observer> start = ErrorReporter.onObservableSubscribe;
            Observer f = start != null ? start.apply(this, this.onSubscribe) : this.onSubscribe;
            f.call(callback);
        } catch (Throwable e) {
            // A throwable from the hook or the OnSubscribe that Throwable2.throwIfFatal lets
            // through goes to the callback's onError, mapped by ErrorReporter.onErrorMapping.
            Throwable2.throwIfFatal(e);
            callback.onError(ErrorReporter.onErrorMapping(e));
        }
    }

    /**
     * Subscribes with the two callbacks; the returned handle cancels the subscription. An error
     * thrown by onSuccess goes to onError.
     */
    public final Disposable2 subscribe(final ValueConsumer<? super T> onSuccess, final ValueConsumer<Throwable> onError) {
        if (onSuccess == null) {
            throw new IllegalArgumentException("onSuccess can not be null");
        }
        if (onError == null) {
            throw new IllegalArgumentException("onError can not be null");
        }
        // The same object is both subscriber and returned handle, so disposing the handle cancels
        // this subscription.
        CallbackObserver<T> callback = new CallbackObserver<>(onSuccess, onError);
        subscribe(callback);
        return callback;
    }

    /** Subscribes on a worker of the scheduler, so the OnSubscribe runs on that thread. */
    public Observable2<T> subscribeOn(final ProviderFactory scheduler) {
        return new Observable2<>(new SubscribeOnSubscribe<T>(this, scheduler));
    }

    /** Delivers the outcome on a worker of the scheduler (the main thread for SchedulerHolder's). */
    public Observable2<T> observeOn(final ProviderFactory scheduler) {
        return new Observable2<>(new ObserveOnSubscribe<T>(this, scheduler));
    }

    public <R> Observable2<R> map(OcrConsumer<? super T, ? extends R> mapper) {
        final MapOperator<T, R> op = new MapOperator<>(this, mapper);
        // The new source goes through MapOperator on each subscribe; nothing is mapped before
        // that.
        return new Observable2<R>(op::subscribe);
    }

    /** The same outcome as an Observable: the value, then completion. */
    public Observable<T> toSingle() {
        // Each subscribe to the returned Observable subscribes to this source again.
        return Observable.create(new ObserverWrapper<T>(this::subscribe));
    }

    static final class CallableSubscribe<T> implements OnSubscribe<T> {
        final Callable<? extends T> callable;

        CallableSubscribe(Callable<? extends T> callable) {
            this.callable = callable;
        }

        @Override
        public void call(ResultCallback2<? super T> subscriber) {
            T value;
            try {
                // Runs on the subscribing thread, once per subscribe, not when fromCallable is
                // called.
                value = callable.call();
            } catch (Throwable e) {
                Throwable2.throwIfFatal(e);
                subscriber.onError(e);
                return;
            }
            // Kept outside the try, so an exception from the subscriber's own onNext is not
            // reported here as a failure of the callable.
            subscriber.onNext(value);
        }
    }

    static final class SubscribeOnSubscribe<T> implements OnSubscribe<T> {
        final Observable2<T> source;
        final ProviderFactory scheduler;

        SubscribeOnSubscribe(Observable2<T> source, ProviderFactory scheduler) {
            this.source = source;
            this.scheduler = scheduler;
        }

        @Override
        public void call(final ResultCallback2<? super T> child) {
            // One worker per subscription, registered with the child before anything is scheduled
            // on it.
            final ProviderFactory.Binder worker = scheduler.createProvider();
            child.addSubscription(worker);
            worker.attach(new SubscribeAction<T>(source, child, worker));
        }
    }

    static final class SubscribeAction<T> implements SdkConfig {
        final Observable2<T> source;
        final ResultCallback2<? super T> child;
        final ProviderFactory.Binder worker;

        SubscribeAction(Observable2<T> source, ResultCallback2<? super T> child, ProviderFactory.Binder worker) {
            this.source = source;
            this.child = child;
            this.worker = worker;
        }

        @Override
        public void call() {
            ResultCallback2<T> parent = new ResultCallback2<T>() {
                @Override
                public void onNext(T value) {
                    try {
                        child.onNext(value);
                    } finally {
                        // The worker is released after the single outcome, even when the child's
                        // onNext throws.
                        worker.cancel();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    try {
                        child.onError(throwable);
                    } finally {
                        worker.cancel();
                    }
                }
            };
            // Registered before subscribing, because the source may deliver synchronously inside
            // subscribe.
            child.addSubscription(parent);
            source.subscribe(parent);
        }
    }

    static final class ObserveOnSubscribe<T> implements OnSubscribe<T> {
        final Observable2<T> source;
        final ProviderFactory scheduler;

        ObserveOnSubscribe(Observable2<T> source, ProviderFactory scheduler) {
            this.source = source;
            this.scheduler = scheduler;
        }

        @Override
        public void call(final ResultCallback2<? super T> child) {
            final ProviderFactory.Binder worker = scheduler.createProvider();
            child.addSubscription(worker);
            ResultCallback2<T> parent = new ResultCallback2<T>() {
                @Override
                public void onNext(T value) {
                    // Only the outcome moves to the worker; the source itself still runs on the
                    // subscribing thread.
                    worker.attach(new DeliverAction<T>(child, worker, value, null));
                }

                @Override
                public void onError(Throwable throwable) {
                    worker.attach(new DeliverAction<T>(child, worker, null, throwable));
                }
            };
            child.addSubscription(parent);
            source.subscribe(parent);
        }
    }

    /** Hands the stored outcome to the child on the worker, then releases the worker. */
    static final class DeliverAction<T> implements SdkConfig {
        final ResultCallback2<? super T> child;
        final ProviderFactory.Binder worker;
        final T value;
        final Throwable error;

        DeliverAction(ResultCallback2<? super T> child, ProviderFactory.Binder worker, T value, Throwable error) {
            this.child = child;
            this.worker = worker;
            this.value = value;
            this.error = error;
        }

        @Override
        public void call() {
            try {
                // A cancelled child gets nothing, but the finally still releases the worker.
                if (child.isCancelled()) {
                    return;
                }
                // The error decides the branch because a null value is a valid success.
                if (error != null) {
                    child.onError(error);
                } else {
                    child.onNext(value);
                }
            } finally {
                worker.cancel();
            }
        }
    }

    /** The two callbacks as a subscriber; it cancels itself once the outcome is delivered. */
    static final class CallbackObserver<T> extends ResultCallback2<T> implements Disposable2 {
        final ValueConsumer<? super T> onSuccess;
        final ValueConsumer<Throwable> onError;

        CallbackObserver(ValueConsumer<? super T> onSuccess, ValueConsumer<Throwable> onError) {
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public void onNext(T value) {
            try {
                onSuccess.accept(value);
            } catch (Throwable e) {
                Throwable2.throwIfFatal(e);
                // A failing onSuccess is routed to this object's onError, whose own finally also
                // calls cancel, so cancel runs twice on that path.
                onError(e);
                return;
            } finally {
                cancel();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            try {
                onError.accept(throwable);
            } finally {
                cancel();
            }
        }
    }
}
