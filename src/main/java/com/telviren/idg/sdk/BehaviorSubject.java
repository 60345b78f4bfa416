/*
 * Keeps a latest value and replays it to each new subscriber. One SubscriberRegistry serves as
 * both the subscribe hook and the shared state. Values, errors and completion are all wrapped as
 * notification objects, and the latest one sits in state.latest. onError and onComplete go through
 * terminate, which returns the subscribers to notify. After latest holds any notification, further
 * signals get through only while state.active is set. drainQueue gives a subscriber the stored
 * notification first, then anything queued for it while it was emitting.
 */
package com.telviren.idg.sdk;

import java.util.ArrayList;
import java.util.List;

public final class BehaviorSubject<T> extends MappedCall<T, T> {
    public final SubscriberRegistry<T> state;
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * The registry is passed twice, once as the OnSubscribe for the superclass and once as the
     * state. Its onAdded and onTerminated hooks share the same adapter instance. With hasValue
     * false, latest stays null even if v is given, so the subject starts empty.
     */
    public static <T> BehaviorSubject<T> createWithValue(T v, boolean hasValue) {
        SubscriberRegistry<T> s = new SubscriberRegistry<>();
        if (hasValue) {
            s.latest = Notifications.next(v);
        }
        s.onTerminated = s.onAdded = new ImageAnalyzerAdapter(s, 23);
        return new BehaviorSubject<>(s, s);
    }

    public static <T> BehaviorSubject<T> createValued(T v) {
        return createWithValue(v, true);
    }

    public static <T> BehaviorSubject<T> createEmpty() {
        return createWithValue(null, false);
    }

    public BehaviorSubject(Observable.OnSubscribe<T> onSubscribe, SubscriberRegistry<T> state) {
        super(onSubscribe);
        this.state = state;
    }

    @Override
    public void onSuccess(T t) {
        // A value is accepted when nothing is stored yet or the registry is still active. The new
        // notification replaces latest before any observer sees it, so a subscriber joining during
        // the loop is replayed the same object.
        if (this.state.latest == null || this.state.active) {
            Object o = Notifications.next(t);
            SubscriberRegistry<T> builder = this.state;
            builder.latest = o;
            for (SubscriberRegistry.Subscriber<T> s : builder.get().observers) {
                s.emitNext(o);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.state.latest == null || this.state.active) {
            Notifications.ErrorNotification throwable = new Notifications.ErrorNotification(t);
            List<Throwable> errors = null;
            // Every subscriber returned by terminate is tried even if an earlier one throws. The
            // failures are gathered and thrown together after the loop by
            // ExceptionUtil.throwIfAny. The list stays null when none fail.
            for (SubscriberRegistry.Subscriber<T> s : this.state.terminate(throwable)) {
                try {
                    s.emitNext(throwable);
                } catch (Throwable e) {
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
            ExceptionUtil.throwIfAny(errors);
        }
    }

    @Override
    public void onComplete() {
        if (this.state.latest == null || this.state.active) {
            Object o = Notifications.COMPLETED;
            // Uses the shared COMPLETED marker rather than a new object, so getValue can recognise
            // completion by identity.
            for (SubscriberRegistry.Subscriber<T> s : this.state.terminate(o)) {
                s.emitNext(o);
            }
        }
    }

    public T getValue() {
        Object o = this.state.latest;
        // The plain value is unwrapped only when latest is a next notification. An empty, failed
        // or completed subject returns null instead.
        if ((o == null || (o instanceof Notifications.ErrorNotification) || o == Notifications.COMPLETED) ? false : true) {
            return Notifications.getValue(o);
        }
        return null;
    }

    // The names the eKYC screens use for the factories and methods above
    public static <T> BehaviorSubject<T> create(T v) {
        return createValued(v);
    }

    public static <T> BehaviorSubject<T> of(T v) {
        return createValued(v);
    }

    public static <T> BehaviorSubject<T> create() {
        return createEmpty();
    }

    public static <T> BehaviorSubject<T> empty() {
        return createEmpty();
    }

    public T get() {
        return getValue();
    }

    public Observable<T> observe() {
        return this;
    }

    public void accept(T t) {
        onSuccess(t);
    }

    // Completes the store: its subscribers complete and later values are ignored
    public void release() {
        onComplete();
    }

    /**
     * Completes the subject in exactly the same way as release.
     */
    public void clear() {
        onComplete();
    }

    // Emits the current value to a new subscriber, then drains anything queued meanwhile.
    public static void drainQueue(SubscriberRegistry state, SubscriberRegistry.Subscriber subscriber) {
        Object o = state.latest;
        synchronized (subscriber) {
            // Only a subscriber's first call gets past this point, and not while that subscriber
            // is already emitting. first is cleared under the lock, so a repeated or concurrent
            // call returns at once. emitting is set only when there is a stored notification to
            // send.
            if (!subscriber.first || subscriber.emitting) {
                return;
            }
            subscriber.first = false;
            subscriber.emitting = o != null;
        }
        if (o != null) {
            boolean emitFirst = true;
            List queue = null;
            boolean skipFinal = false;
            try {
                // On the first pass the queue is null, so the stored notification is delivered
                // first. Each later pass takes the queue under the lock and replays its non-null
                // entries. The loop ends as soon as the lock finds nothing queued, and emitting is
                // cleared at that point.
                while (true) {
                    if (queue != null) {
                        for (Object cur : queue) {
                            if (cur != null) {
                                Notifications.accept(subscriber.actual, cur);
                            }
                        }
                    }
                    if (emitFirst) {
                        Notifications.accept(subscriber.actual, o);
                        emitFirst = false;
                    }
                    synchronized (subscriber) {
                        queue = subscriber.queue;
                        subscriber.queue = null;
                        if (queue == null) {
                            subscriber.emitting = false;
                            skipFinal = true;
                            return;
                        }
                    }
                }
            } finally {
                // If delivery throws, emitting is still cleared here, so later emissions to this
                // subscriber are not blocked. skipFinal stops it from being cleared a second time
                // after a normal return.
                if (!skipFinal) {
                    synchronized (subscriber) {
                        subscriber.emitting = false;
                    }
                }
            }
        }
    }
}
