package com.telviren.idg.sdk;

/**
 * An Observable of one value known up front: each subscriber gets it when it requests, then
 * completion.
 */
public class JustObservable<T> extends Observable<T> {
    public final T value;

    public JustObservable(T value) {
        super(new JustOnSubscribe<T>(value));
        this.value = value;
    }

    public T get() {
        return this.value;
    }

    public static final class JustOnSubscribe<T> implements Observable.OnSubscribe<T> {
        public final T value;

        public JustOnSubscribe(T value) {
            this.value = value;
        }

        @Override
        public void call(Object o) {
            RequestTrackingSubscriber<? super T> subscriber = (RequestTrackingSubscriber<? super T>) o;
            // Each subscriber gets its own producer. Every subscriber therefore receives the
            // value, and emission waits for that subscriber's request.
            subscriber.setProducer(new ValueProducer<T>(subscriber, this.value));
        }
    }
}
