/*
 * Adapts three callback objects into a subscriber. Each onNext value goes to onNextAction, an
 * error goes to onErrorAction, and completion calls onCompletedAction. None is checked for null,
 * so an event whose callback is missing throws a NullPointerException.
 */
package com.telviren.idg.sdk;

public final class ActionSubscriber2<T> extends RequestTrackingSubscriber<T> {

    public final ResultCallback <? super T> onNextAction;
    public final ResultCallback <Throwable> onErrorAction;
    /**
     * Typed as SdkConfig, but only its no-argument call() is used here.
     */
    public final SdkConfig onCompletedAction;

    public ActionSubscriber2(ResultCallback < ? super T> onNextAction,
            ResultCallback < Throwable> onErrorAction,
            SdkConfig onCompletedAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompletedAction = onCompletedAction;
    }

    @Override
    public void onCompleted() {
        onCompletedAction.call();
    }

    @Override
    public void onError(Throwable e) {
        onErrorAction.call(e);
    }

    @Override
    public void onNext(T t) {
        onNextAction.call(t);
    }
}
