package com.telviren.idg.sdk;

/**
 * Maps the value of a single-value source; an error, or a mapper that throws, reaches the
 * callback's onError.
 */
public final class MapOperator<T, R> extends AsyncSource.Operator<R> {
    public final AsyncSource<? extends T> source;
    public final OcrConsumer<? super T, ? extends R> mapper;

    public MapOperator(AsyncSource<? extends T> source, OcrConsumer<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(final ResultCallback2<? super R> callback) {
        ResultCallback2<T> parent = new ResultCallback2<T>() {
            @Override
            public void onNext(T value) {
                R r;
                try {
                    r = mapper.apply(value);
                } catch (Throwable e) {
                    // An error that throwIfFatal rethrows escapes here instead of reaching
                    // onError.
                    Throwable2.throwIfFatal(e);
                    onError(e);
                    // Returning here means a failed mapping never also calls onNext.
                    return;
                }
                callback.onNext(r);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        };
        // parent is attached to the callback before the source is subscribed, so it is attached
        // even when the source delivers synchronously.
        callback.addSubscription(parent);
        ((AsyncSource<T>) source).subscribe(parent);
    }
}
