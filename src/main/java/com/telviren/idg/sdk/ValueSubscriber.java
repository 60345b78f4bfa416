package com.telviren.idg.sdk;

public final class ValueSubscriber<T> extends ResultCallback2<T> {
    public final RequestTrackingSubscriber<? super T> subscriber;

    public ValueSubscriber(RequestTrackingSubscriber<? super T> requestTrackingSubscriber) {
        this.subscriber = requestTrackingSubscriber;
    }

    @Override
    public void onNext(T t) {
        // The value is handed over through a producer, so its emission follows the subscriber's
        // request handling.
        this.subscriber.setProducer(new ValueProducer(this.subscriber, t));
    }

    @Override
    public void onError(Throwable th) {
        this.subscriber.onError(th);
    }
}
