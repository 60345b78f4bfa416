package com.telviren.idg.sdk;

/**
 * A source of exactly one value or one error, delivered to a ResultCallback2 (onNext or
 * onError). Observable2 is the one built from an OnSubscribe; Operator is one derived from
 * another source, such as MapOperator.
 */
public abstract class AsyncSource<T> {

    /** Starts the source; the outcome reaches the callback once. */
    public abstract void subscribe(ResultCallback2<? super T> callback);

    /** A source derived from another source. */
    public abstract static class Operator<T> extends AsyncSource<T> {
    }
}
