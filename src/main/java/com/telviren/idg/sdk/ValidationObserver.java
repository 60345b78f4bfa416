package com.telviren.idg.sdk;

/**
 * Emits FALSE when an item matches the filter predicate, and then cancels upstream. It also emits
 * FALSE on completion after any item. TRUE is emitted only on completion with no items.
 */
public class ValidationObserver extends RequestTrackingSubscriber<Object> {
  public final RequestTrackingSubscriber observer;
  public boolean hasValue;
  public boolean completed;
  public final Subject subject;
  public final FilterOperator filter;

  public ValidationObserver(
      FilterOperator operator, Subject subject, RequestTrackingSubscriber subscriber) {
    super();
    this.filter = operator;
    this.subject = subject;
    this.observer = subscriber;
  }

  @Override
  public void onError(Throwable error) {
    // Once terminated, a later error goes to ErrorReporter instead of the observer.
    if (!this.completed) {
      this.completed = true;
      this.observer.onError(error);
    } else {
      ErrorReporter.dispatchError(error);
    }
  }

  @Override
  public void onCompleted() {
    if (!this.completed) {
      this.completed = true;
      if (this.hasValue) {
        this.subject.emit(Boolean.FALSE);
      } else {
        this.filter.getClass();
        this.subject.emit(Boolean.TRUE);
      }
    }
  }

  @Override
  public void onNext(Object obj) {
    if (this.completed) {
      return;
    }
    this.hasValue = true;
    boolean matched;
    try {
      // A predicate that throws is handed to ExceptionUtil and is not propagated.
      matched = ((Boolean) this.filter.predicate.apply(obj)).booleanValue();
    } catch (Throwable error) {
      ExceptionUtil.handleError(error, this, obj);
      return;
    }
    if (matched) {
      this.completed = true;
      this.filter.getClass();
      this.subject.emit(Boolean.FALSE);
      this.composite.cancel();
    }
  }
}
