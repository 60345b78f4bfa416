package com.telviren.idg.sdk;

/**
 * Wraps a downstream subscriber with one that passes only values accepted by predicate; the
 * boolean argument is ignored.
 */
public final class FilterOperator<T> implements Observable.Operator {
    public final OcrConsumer<? super T, Boolean> predicate;

    public FilterOperator(OcrConsumer<? super T, Boolean> ocrConsumer, boolean z) {
        this.predicate = ocrConsumer;
    }

    @Override
    public Object call(Object o) {
        RequestTrackingSubscriber requestTrackingSubscriber = (RequestTrackingSubscriber) o;
        FilterSubscriber filterSubscriber = new FilterSubscriber<>(requestTrackingSubscriber);
        FilterSubscription filterSubscription = new FilterSubscription(this, filterSubscriber, requestTrackingSubscriber);
        // The subscription joins the downstream composite so unsubscribing there also releases it.
        requestTrackingSubscriber.composite.add(filterSubscription);
        requestTrackingSubscriber.add(filterSubscriber);
        return filterSubscription;
    }
}
