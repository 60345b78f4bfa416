package com.telviren.idg.sdk;

/**
 * The upstream subscriber of FilterOperator: a ValidationObserver that reports through the
 * FilterSubscriber.
 */
public final class FilterSubscription extends ValidationObserver {

    /**
     * Passes operator, subject and subscriber to ValidationObserver unchanged, in this order.
     */
    public FilterSubscription(FilterOperator operator, FilterSubscriber subject, RequestTrackingSubscriber subscriber) {
        super(operator, subject, subscriber);
    }
}
