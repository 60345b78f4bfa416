package com.telviren.idg.sdk;

import java.util.NoSuchElementException;

public final class SingleToObservable<T> implements Observable2.Subscriber {
  public final Observable.Source<T> source;

  public SingleToObservable(Observable.Source<T> source) {
    this.source = source;
  }

  /**
   * state 0 means no value yet, 1 means one value held, and 2 means terminated. A second value
   * raises IndexOutOfBoundsException. Completing with none raises NoSuchElementException.
   */
  public static final class SingleValueSubscriber<T> extends RequestTrackingSubscriber<T> {

    public final ResultCallback2<? super T> downstream;
    public int state;
    public T value;

    public SingleValueSubscriber(ResultCallback2<? super T> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onNext(T item) {
      int state = this.state;
      if (state == 0) {
        this.state = 1;
        this.value = item;
      } else if (state == 1) {
        this.state = 2;
        downstream.onError(
            new IndexOutOfBoundsException("The upstream produced more than one value"));
      }
    }

    @Override
    public void onCompleted() {
      int s = state;
      if (s == 0) {
        downstream.onError(new NoSuchElementException());
      } else if (s == 1) {
        state = 2;
        T v = value;
        // The value is cleared before delivery so this subscriber no longer holds it.
        value = null;
        downstream.onNext(v);
      }
    }

    @Override
    public void onError(Throwable e) {
      if (state == 2) {
        ErrorReporter.dispatchError(e);
        return;
      }
      value = null;
      downstream.onError(e);
    }
  }

  @Override
  public void call(Object obj) {
    ResultCallback2 onSuccess = (ResultCallback2) obj;
    SingleValueSubscriber singleValueSubscriber = new SingleValueSubscriber(onSuccess);
    // Linked to the callback before subscribing, so the link already exists if the source emits
    // synchronously.
    onSuccess.addSubscription(singleValueSubscriber);
    source.subscribe(singleValueSubscriber);
  }
}
