package com.telviren.idg.sdk;

public final class ActionSubscriber<T> implements Publisher<T> {
    public final SdkConfig action;

    /**
     * Only the completion action is kept. Values and errors reaching onNext and onError are
     * discarded.
     */
    public ActionSubscriber(ResultCallback<? super T> onNext, ResultCallback<? super Throwable> onError, SdkConfig onCompleted) {
        this.action = onCompleted;
    }

    @Override
    public void onNext(T args) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        this.action.call();
    }
}
