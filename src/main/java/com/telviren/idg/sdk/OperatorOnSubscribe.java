package com.telviren.idg.sdk;

/**
 * Lets a single-value source feed an Observable: the value is handed to the subscriber through a
 * producer when it asks, then the subscriber completes.
 */
public final class OperatorOnSubscribe<T> implements Observable.OnSubscribe<T> {
    public final AsyncSource<T> source;

    public OperatorOnSubscribe(AsyncSource<T> source) {
        this.source = source;
    }

    @Override
    public void call(Object o) {
        // call takes an Object; it must be a RequestTrackingSubscriber or this cast throws.
        RequestTrackingSubscriber<? super T> subscriber = (RequestTrackingSubscriber<? super T>) o;
        ValueSubscriber<T> parent = new ValueSubscriber<>(subscriber);
        // Linked before subscribing, because the source may deliver the value synchronously inside
        // subscribe.
        subscriber.add(parent);
        source.subscribe(parent);
    }
}
