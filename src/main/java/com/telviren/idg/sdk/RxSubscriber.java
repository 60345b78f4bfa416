package com.telviren.idg.sdk;

/**
 * A subscriber as operators hand it along: receives the events and can be cancelled. Every
 * RequestTrackingSubscriber is one.
 */
public interface RxSubscriber<T> extends Publisher<T>, Cancelable {
}
