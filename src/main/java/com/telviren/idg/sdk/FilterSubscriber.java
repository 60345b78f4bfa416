package com.telviren.idg.sdk;

/**
 * The result producer of FilterOperator: a Subject for the child's single Boolean.
 */
public final class FilterSubscriber<T> extends Subject<T> {

    /**
     * child is the downstream that receives the Boolean this subject produces.
     */
    public FilterSubscriber(RequestTrackingSubscriber<? super T> child) {
        super(child);
    }
}
