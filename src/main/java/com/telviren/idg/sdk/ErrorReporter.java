/*
 * Global registry of volatile hook slots plus static pass-through methods for reactive assembly,
 * subscription, scheduling and error events. The static initializer runs initHooks, which fills
 * twelve slots with CompositeListener instances by numeric code and, through initSchedulers, the
 * three assembly slots with ApiCallbackAdapter instances. dispatchError sends an undeliverable
 * error to errorHandler and, when there is none or it throws, to the current thread's
 * uncaught-exception handler. The hook and apply methods each call one SchedulerProvider.provider
 * method; those returning a value return their input unchanged, except applyObservableSubscribe,
 * which may wrap the observer.
 */
package com.telviren.idg.sdk;

public final class ErrorReporter {

    /**
     * Read by ScheduledWorker.attach to decorate each action before submission; null means no
     * decoration.
     */
    public static volatile OcrConsumer<SdkConfig, SdkConfig> onComputationScheduler;
    public static volatile ResultCallback<Throwable> errorHandler;
    public static volatile OcrConsumer<Throwable, Throwable> onErrorMapper;
    public static volatile OcrConsumer<Throwable, Throwable> onErrorCallback;
    public static volatile OcrConsumer<Cancelable, Cancelable> onSchedulerInit;
    public static volatile OcrConsumer<Observable.Completable, Observable.Completable> onSingleCompletion;
    public static volatile OcrConsumer<Flowable.Maybe, Flowable.Maybe> onMaybeCompletion;
    public static volatile OcrConsumer<Observable.Completable, Observable.Completable> onCompletableCompletion;
    public static volatile OcrConsumer<Throwable, Throwable> onErrorSubscribe;
    public static volatile OcrConsumer<Observable.OnSubscribe, Observable.OnSubscribe> onSingleAssembly;
    public static volatile PairMapper<Observable, Observable.OnSubscribe, Observable.OnSubscribe> onSingleSubscribe;
    public static volatile OcrConsumer<Observable2.Observer, Observable2.Observer> onObservableAssembly;
    public static volatile PairMapper<Observable2, Observable2.Observer, Observable2.Observer> onObservableSubscribe;
    public static volatile OcrConsumer<Cancelable, Cancelable> onSchedulerStart;
    public static volatile OcrConsumer<Flowable.Subscriber, Flowable.Subscriber> onFlowableAssembly;

    static {

        // Runs at class load, so every hook slot is filled before any static method of this class
        // runs.
        initHooks();
    }


    public static void hookError(Throwable ex) {

        // Only the hook lookup remains; the value passes through unchanged.
        SchedulerProvider.provider.error();
    }

    public static Throwable hookThrowable(Throwable ex) {

        // Calls the provider's flowable hook and discards its result; ex comes back unchanged.
        SchedulerProvider.provider.flowable();


        return ex;
    }

    public static Throwable hookThrowableNext(Throwable ex) {

        SchedulerProvider.provider.start();


        return ex;
    }

    public static Throwable hookThrowableCallback(Throwable ex) {

        SchedulerProvider.provider.end();


        return ex;
    }

    /**
     * Reports an error that could not be delivered to a subscriber.
     */
    public static void report(Throwable ex) {
        // Delegates straight to dispatchError.
        dispatchError(ex);
    }

    public static void dispatchError(Throwable ex) {

        // Read once into a local so a concurrent reset of the volatile field cannot change the
        // handler between the null check and the call.
        final ResultCallback<Throwable> errorCallback = errorHandler;

        if (errorCallback != null) {

            try {
                errorCallback.onResult(ex);

                // A handler that returns normally consumes the error; the uncaught-exception path
                // below is skipped.
                return;
            }

            catch (Throwable rx) {

                System.err.println(StringHelpers.newBuilderWith("The onError handler threw an Exception. It shouldn't. => ")
                    .append(rx.getMessage()).toString());

                rx.printStackTrace();

                // When the handler itself throws, its exception reaches the thread's uncaught
                // handler first, then control falls through and the original error is passed as
                // well.
                Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), rx);

            }

        }

        // Reached when errorHandler is null or threw.
        Thread.currentThread().getUncaughtExceptionHandler()
            .uncaughtException(Thread.currentThread(), ex);

    }

    public static Observable.OnSubscribe applySingleSubscribe(Observable publisher, Observable.OnSubscribe onSubscribe) {

        // The publisher argument is not read; onSubscribe returns as given.
        SchedulerProvider.provider.start();


        return onSubscribe;
    }

    public static Cancelable applyDisposableEnd(Cancelable cancellable) {

        SchedulerProvider.provider.end();


        return cancellable;
    }

    public static Observable.Completable applyCompletableEnd(Observable.Completable completable) {

        SchedulerProvider.provider.end();


        return completable;
    }

    public static Observable.Completable applyCompletableStart(Observable.Completable completable) {

        SchedulerProvider.provider.start();


        return completable;
    }

    public static Flowable.Maybe applyMaybeEnd(Flowable.Maybe maybe) {

        SchedulerProvider.provider.flowable();


        return maybe;
    }

    public static Cancelable applyDisposableStart(Cancelable cancellable) {

        SchedulerProvider.provider.start();


        return cancellable;
    }

    public static Observable2.Observer applyObservableSubscribe(Observable2 observable, Observable2.Observer observer) {

        // Returns the observer as is when the provider's end hook is EmptyScheduler.instance; any
        // other hook wraps it twice, first in ObserverWrapper and then in SingleToObservable.
        final ErrHook hold = SchedulerProvider.provider.end();

        if (hold == EmptyScheduler.instance) {

            return observer;
        }

        return new SingleToObservable<>(new ObserverWrapper<>(observer));
    }

    public static Flowable.Subscriber applyFlowableSubscribe(Flowable flowable, Flowable.Subscriber subscriber) {

        SchedulerProvider.provider.flowable();


        return subscriber;
    }

    public static SdkConfig applyComputation(SdkConfig sdkConfig) {

        SchedulerProvider.provider.computation();


        return sdkConfig;
    }

    public static Observable.OnSubscribe applySingleAssembly(Observable.OnSubscribe onSubscribe) {

        SchedulerProvider.provider.start();


        return onSubscribe;
    }

    public static Flowable.Subscriber applyFlowableAssembly(Flowable.Subscriber subscriber) {

        SchedulerProvider.provider.flowable();


        return subscriber;
    }

    public static Observable2.Observer applyObservableAssembly(Observable2.Observer observer) {

        SchedulerProvider.provider.end();


        return observer;
    }

    /**
     * Reassigns all fifteen slots, so calling it again discards any hooks installed since class
     * load.
     */
    public static void initHooks() {

        errorHandler = new CompositeListener(0);

        onSingleSubscribe = new CompositeListener(4);
        onSchedulerInit = new CompositeListener(5);
        onObservableSubscribe = new CompositeListener(6);
        onSchedulerStart = new CompositeListener(7);
        onComputationScheduler = new CompositeListener(9);
        onErrorMapper = new CompositeListener(10);
        onSingleCompletion = new CompositeListener(11);
        onErrorSubscribe = new CompositeListener(12);
        onCompletableCompletion = new CompositeListener(1);
        onErrorCallback = new CompositeListener(2);
        onMaybeCompletion = new CompositeListener(3);
        initSchedulers();
    }

    public static <T> Observable.OnSubscribe<T> assembleSingle(Observable.OnSubscribe<T> onSubscribe) {

        // Local copy of the volatile slot; null means the source passes through undecorated.
        final OcrConsumer<Observable.OnSubscribe, Observable.OnSubscribe> f = onSingleAssembly;

        if (f != null) {

            return f.apply(onSubscribe);
        }

        return onSubscribe;
    }

    public static <T> Observable2.Observer<T> assembleObservable(Observable2.Observer<T> observer) {

        final OcrConsumer<Observable2.Observer, Observable2.Observer> f = onObservableAssembly;

        if (f != null) {

            return f.apply(observer);
        }

        return observer;
    }

    public static void initSchedulers() {

        // Codes 27 to 29 select the ApiCallbackAdapter behaviour for the single, observable and
        // flowable assembly slots.
        onSingleAssembly = new ApiCallbackAdapter(27);
        onObservableAssembly = new ApiCallbackAdapter(28);
        onFlowableAssembly = new ApiCallbackAdapter(29);
    }

    public static Throwable onErrorMapping(Throwable error) {

        final OcrConsumer<Throwable, Throwable> f = onErrorMapper;

        if (f != null) {
            // Errors are mapped only when a mapper is installed; initHooks installs
            // CompositeListener code 10 here.
            return f.apply(error);
        }

        return error;
    }


    // The default hooks installed by initHooks (CompositeListener) call these by type.

    public static void reportError(Throwable ex) {
        hookError(ex);
    }

    public static Throwable handleError(Throwable ex) {
        return hookThrowable(ex);
    }

    public static Throwable handleRetryError(Throwable ex) {
        return hookThrowableNext(ex);
    }

    public static Throwable handleFallbackError(Throwable ex) {
        return hookThrowableCallback(ex);
    }

    public static Observable.Result mapObservableResult(Observable.Result result) {
        // The result must be an Observable.Completable; other Result types throw
        // ClassCastException at this cast.
        return applyCompletableEnd((Observable.Completable) result);
    }

    public static Observable.Result mapObservableResultFallback(Observable.Result result) {
        return applyCompletableStart((Observable.Completable) result);
    }

    public static StateStore.Result mapStateStoreResult(StateStore.Result result) {
        return applyMaybeEnd((Flowable.Maybe) result);
    }

    public static Cancelable onCancelable(Cancelable cancelable) {
        // Routes through applyDisposableEnd, which calls the provider's end hook.
        return applyDisposableEnd(cancelable);
    }

    public static Cancelable onCancelableDisposed(Cancelable cancelable) {
        return applyDisposableStart(cancelable);
    }

    public static UiAction wrapAction(UiAction action) {
        // Casts through SdkConfig, so the action must implement both UiAction and SdkConfig.
        return (UiAction) applyComputation((SdkConfig) action);
    }

    public static Observable.OnSubscribe reduceObservable(Observable observable, Observable.Change change) {
        // The change must be an Observable.OnSubscribe or this cast throws ClassCastException.
        return applySingleSubscribe(observable, (Observable.OnSubscribe) change);
    }

    public static Observable2.Observer reduceObservable2(Observable2 observable, Observable2.Change change) {
        return applyObservableSubscribe(observable, (Observable2.Observer) change);
    }

    public static StateStore.Change reduceStateStore(StateStore store, StateStore.Change change) {
        // Same pass-through pattern inline: calls the flowable hook and returns the change
        // unchanged.
        SchedulerProvider.provider.flowable();
        return change;
    }
}
