package com.telviren.idg.sdk;

/**
 * Completes every subscriber at once without emitting.
 */
public enum EmptyConsumer implements Observable.OnSubscribe {
    INSTANCE;

    public static final Observable<Object> EMPTY = Observable.create(INSTANCE);

    EmptyConsumer() {
    }

    @Override
    public void call(Object subscriber) {
        ((RequestTrackingSubscriber) subscriber).onCompleted();
    }


}
