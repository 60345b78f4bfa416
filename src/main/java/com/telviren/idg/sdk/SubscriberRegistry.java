package com.telviren.idg.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The subscribers of a subject (BehaviorSubject) and its latest event. Subscribing a
 * RequestTrackingSubscriber adds it here; onAdded then replays the latest event to it, and a
 * subscriber arriving after termination gets the terminal event through onTerminated.
 */
public final class SubscriberRegistry<T> extends AtomicReference<SubscriberRegistry.State<T>>
        implements Observable.OnSubscribe<T> {

    /** The latest stored event (see Notifications), or null before the first one. */
    public volatile Object latest;
    /** False once a terminal event was stored. */
    public boolean active = true;
    public ValueConsumer<Subscriber<T>> onStart = ErrorConsumers.NO_OP;
    public ValueConsumer<Subscriber<T>> onAdded = ErrorConsumers.NO_OP;
    public ValueConsumer<Subscriber<T>> onTerminated = ErrorConsumers.NO_OP;

    public SubscriberRegistry() {
        super(State.EMPTY);
    }

    @Override
    public void call(Object o) {
        RequestTrackingSubscriber<? super T> child = (RequestTrackingSubscriber<? super T>) o;
        Subscriber<T> bo = new Subscriber<T>(child);
        child.add(new Remover<T>(this, bo));
        onStart.accept(bo);
        if (!child.isCancelled()) {
            if (add(bo) && child.isCancelled()) {
                remove(bo);
            }
        }
    }

    /** Adds the subscriber; after termination it gets the terminal event instead. */
    public boolean add(Subscriber<T> o) {
        do {
            State<T> oldState = get();
            if (oldState.terminated) {
                onTerminated.accept(o);
                return false;
            }
            State<T> newState = oldState.add(o);
            if (compareAndSet(oldState, newState)) {
                onAdded.accept(o);
                return true;
            }
        } while (true);
    }

    public void remove(Subscriber<T> o) {
        do {
            State<T> oldState = get();
            if (oldState.terminated) {
                return;
            }
            State<T> newState = oldState.remove(o);
            if (newState == oldState || compareAndSet(oldState, newState)) {
                return;
            }
        } while (true);
    }

    /** Stores the terminal event and returns the subscribers that must receive it. */
    @SuppressWarnings("unchecked")
    public Subscriber<T>[] terminate(Object n) {
        latest = n;
        active = false;
        State<T> oldState = get();
        if (oldState.terminated) {
            return State.NO_OBSERVERS;
        }
        return getAndSet(State.TERMINATED).observers;
    }

    /** Snapshot of the subscribers. */
    public static final class State<T> {
        public final boolean terminated;
        public final Subscriber[] observers;
        static final Subscriber[] NO_OBSERVERS = new Subscriber[0];
        static final State TERMINATED = new State(true, NO_OBSERVERS);
        static final State EMPTY = new State(false, NO_OBSERVERS);

        public State(boolean terminated, Subscriber[] observers) {
            this.terminated = terminated;
            this.observers = observers;
        }

        public State<T> add(Subscriber o) {
            Subscriber[] a = observers;
            int n = a.length;
            Subscriber[] b = new Subscriber[n + 1];
            System.arraycopy(observers, 0, b, 0, n);
            b[n] = o;
            return new State<T>(terminated, b);
        }

        public State<T> remove(Subscriber o) {
            Subscriber[] a = observers;
            int n = a.length;
            if (n == 1 && a[0] == o) {
                return EMPTY;
            }
            if (n == 0) {
                return this;
            }
            Subscriber[] b = new Subscriber[n - 1];
            int j = 0;
            for (int i = 0; i < n; i++) {
                Subscriber ai = a[i];
                if (ai != o) {
                    if (j == n - 1) {
                        return this;
                    }
                    b[j++] = ai;
                }
            }
            if (j == 0) {
                return EMPTY;
            }
            if (j < n - 1) {
                Subscriber[] c = new Subscriber[j];
                System.arraycopy(b, 0, c, 0, j);
                b = c;
            }
            return new State<T>(terminated, b);
        }
    }

    /**
     * One subscriber. Until BehaviorSubject.drainQueue has replayed the latest event (first), events
     * that arrive while it is emitting are queued, so the subscriber sees them in order.
     */
    public static final class Subscriber<T> implements Publisher<T> {
        public final RequestTrackingSubscriber<? super T> actual;
        public boolean first = true;
        public boolean emitting;
        public List<Object> queue;
        public boolean fastPath;

        public Subscriber(RequestTrackingSubscriber<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onCompleted() {
            actual.onCompleted();
        }

        /** Delivers a stored event, or queues it while the replay is running. */
        public void emitNext(Object n) {
            if (!fastPath) {
                synchronized (this) {
                    first = false;
                    if (emitting) {
                        if (queue == null) {
                            queue = new ArrayList<Object>();
                        }
                        queue.add(n);
                        return;
                    }
                }
                fastPath = true;
            }
            Notifications.accept(actual, n);
        }
    }

    /** Removes the subscriber from the registry when it is cancelled. */
    static final class Remover<T> implements Cancelable {
        final SubscriberRegistry<T> registry;
        final Subscriber<T> subscriber;
        volatile boolean cancelled;

        Remover(SubscriberRegistry<T> registry, Subscriber<T> subscriber) {
            this.registry = registry;
            this.subscriber = subscriber;
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                registry.remove(subscriber);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
