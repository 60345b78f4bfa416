package com.telviren.idg.sdk;

import java.util.concurrent.Callable;

/**
 * The operator chain of an Observable as the OCR screens see it; every AsyncStream is an
 * Observable.
 */
public abstract class AsyncStream<T> {

    /** Runs the callable at subscribe time and emits its result once. */
    public static <T> AsyncStream<T> fromCallable(Callable<? extends T> callable) {
        return Observable.fromCallable(callable);
    }

    /**
     * subscribeOn picks where the work starts; observeOn picks where later steps and the consumer
     * run.
     */
    public abstract AsyncStream<T> subscribeOn(ProviderFactory scheduler);

    public abstract AsyncStream<T> observeOn(ProviderFactory scheduler);

    public abstract <R> AsyncStream<R> map(ResultFunction<? super T, ? extends R> mapper);

    public abstract <R> AsyncStream<R> flatMap(Mapper<? super T, ?> mapper);

    public abstract AsyncStream<T> doOnSubscribe(UiAction onSubscribe);

    public abstract AsyncStream<T> doFinally(UiAction onFinally);

    public abstract Cancelable subscribe(ValueConsumer<? super T> onNext);

    public abstract Cancelable subscribe(OcrConsumer<? super T, ?> onNext);
}
