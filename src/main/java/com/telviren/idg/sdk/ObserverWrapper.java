package com.telviren.idg.sdk;

/**
 * Turns the OnSubscribe of an Observable2 into one of an Observable: the single value is handed
 * to the subscriber through a producer, then it completes.
 */
public final class ObserverWrapper<T> implements Observable.Source<T> {
    public final Observable2.Observer<ResultCallback2<? super T>> observer;

    public ObserverWrapper(Observable2.Observer<ResultCallback2<? super T>> observer) {
        this.observer = observer;
    }

    @Override
    public void call(Object o) {
        // Source.call takes an Object; anything but a RequestTrackingSubscriber fails this cast.
        RequestTrackingSubscriber<? super T> subscriber = (RequestTrackingSubscriber<? super T>) o;
        ValueSubscriber<T> parent = new ValueSubscriber<>(subscriber);
        // Added before the observer runs, so unsubscribing the subscriber also reaches the
        // single-value parent.
        subscriber.add(parent);
        observer.call(parent);
    }
}
