/*
 * Delivers a source's single result through a scheduler worker. call wraps the downstream callback
 * in a SubscribeOnSubscriber bound to a new worker, registers both with the downstream, and then
 * subscribes the source on the calling thread. The wrapper stores the incoming value or error and
 * hands itself to the worker through attach. When the worker invokes its call, the stored outcome
 * goes to the child and the worker is unsubscribed.
 */
package com.telviren.idg.sdk;

public final class SubscribeOnOperator<T> implements Observable2.OnSubscribe {

    public final Observable2.OnSubscribe<T> source;
    public final Scheduler scheduler;

    public SubscribeOnOperator(Observable2.OnSubscribe<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void call(Object o) {
        ResultCallback2 s = (ResultCallback2) o;
        final Scheduler.Binder w = scheduler.createProvider();

        SubscribeOnSubscriber<T> parent = new SubscribeOnSubscriber<T>(s, w);
        // The worker and the wrapper are added to the downstream before source.call, so both are
        // registered before any emission can occur.
        s.addSubscription(w);
        s.addSubscription(parent);

        source.call(parent);
    }

    // Stores the outcome and delivers it to the child on the worker.
    public static final class SubscribeOnSubscriber<T> extends ResultCallback2<T> implements Action {
        public final ResultCallback2<? super T> child;
        public final Scheduler.Binder worker;

        public T value;
        public Throwable error;

        public SubscribeOnSubscriber(ResultCallback2<? super T> child, Scheduler.Binder worker) {
            this.child = child;
            this.worker = worker;
        }

        @Override
        public void onNext(T value) {
            this.value = value;
            worker.attach(this);
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            worker.attach(this);
        }

        @Override
        public void call() {
            try {
                Throwable ex = error;
                if (ex != null) {
                    error = null;
                    child.onError(ex);
                } else {
                    T v = value;
                    value = null;
                    child.onNext(v);
                }
            } finally {
                worker.unsubscribe();
            }
        }
    }
}
