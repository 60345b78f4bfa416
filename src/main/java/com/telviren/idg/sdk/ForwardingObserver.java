package com.telviren.idg.sdk;

/**
 * Passes every event unchanged to delegate; the parent is passed only to the superclass.
 */
public class ForwardingObserver extends RequestTrackingSubscriber<Object> {

    public final RequestTrackingSubscriber delegate;

    public ForwardingObserver(RequestTrackingSubscriber parent, RequestTrackingSubscriber delegate) {
        super(parent);
        this.delegate = delegate;
    }

    @Override
    public void onNext(Object p0) {
        this.delegate.onNext(p0);
    }

    @Override
    public void onError(Throwable p0) {
        this.delegate.onError(p0);
    }

    @Override
    public void onComplete() {
        this.delegate.onComplete();
    }
}
