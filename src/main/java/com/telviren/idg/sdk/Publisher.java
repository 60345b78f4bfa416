package com.telviren.idg.sdk;

/**
 * Receives the events of a stream (an Observer). onNext/onSuccess and onCompleted/onComplete are
 * two names for the same event: an implementation overrides one of each pair.
 */
public interface Publisher<T> {

    /**
     * The defaults of a pair call each other, so overriding neither method recurses until
     * StackOverflowError.
     */
    default void onNext(T t) {
        onSuccess(t);
    }

    default void onSuccess(T t) {
        onNext(t);
    }

    void onError(Throwable e);

    default void onCompleted() {
        onComplete();
    }

    default void onComplete() {
        onCompleted();
    }
}
