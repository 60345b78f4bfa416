/*
 * Source that, on subscribe, runs the stored Callable once and emits its value through a
 * SafeEmitter installed as the subscriber's producer.
 */
package com.telviren.idg.sdk;

import java.util.concurrent.Callable;

public final class CallableEmitter<T> implements Observable.OnSubscribe {

    public final Callable<? extends T> callable;

    @Override
    public void  subscribe(Object w) {

        // The subscriber must be a RequestTrackingSubscriber or this cast throws.
        RequestTrackingSubscriber subscriber = (RequestTrackingSubscriber) w;

        SafeEmitter emitter = new SafeEmitter(subscriber);

        subscriber.setProducer(emitter);

        try {

            emitter.onNext(this.callable.call());

        } catch (Throwable e) {

            // Any Throwable from call goes to ExceptionUtil instead of escaping subscribe.
            ExceptionUtil.reportError(e, subscriber);

        }


    }

    public CallableEmitter(Callable<? extends T> callable) {

        this.callable = callable;
    }

}
