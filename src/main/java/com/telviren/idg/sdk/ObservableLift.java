package com.telviren.idg.sdk;

public final class ObservableLift<T> extends Observable2<T> {

    protected ObservableLift() {
        super(null);
    }

    /**
     * A ComputationScheduler schedules the emission directly; any other factory supplies a Binder
     * that runs it.
     */
    public Observable2<T> lift(ProviderFactory computationScheduler) {
        if (computationScheduler instanceof ComputationScheduler) {
            return new Observable2<T>(new DirectSubscribe<T>((ComputationScheduler) computationScheduler, null));
        }
        return new Observable2<T>(new ObservableSubscribe<T>(computationScheduler, null));
    }

    public static final class EmitCall<T> implements SdkConfig {
        public final ResultCallback2<? super T> subscriber;
        public final T value;

        public EmitCall(ResultCallback2<? super T> subscriber, T t) {
            this.subscriber = subscriber;
            this.value = t;
        }

        @Override
        public void call() {
            // Delivers the value once; an exception from onNext goes to the same subscriber's
            // onError instead of propagating.
            try {
                this.subscriber.onNext(this.value);
            } catch (Throwable th) {
                this.subscriber.onError(th);
            }
        }
    }

    public static final class DirectSubscribe<T> implements Observable2.OnSubscribe {

        public final ComputationScheduler scheduler;

        @Override
        public void call(Object obj) {
            ResultCallback2 subscriber = (ResultCallback2) obj;
            // The scheduled subscription is registered with the subscriber, so unsubscribing can
            // cancel it.
            subscriber.addSubscription(this.scheduler.scheduleDirect(new EmitCall(subscriber, null)));
        }

        public DirectSubscribe(ComputationScheduler computationScheduler, T value) {
            this.scheduler = computationScheduler;
        }
    }

    public static final class ObservableSubscribe<T> implements Observable2.OnSubscribe {

        public final ProviderFactory factory;

        @Override
        public void call(Object obj) {
            ResultCallback2 subscriber = (ResultCallback2) obj;
            ProviderFactory.Binder binder = this.factory.createProvider();
            // The binder is registered before attach, so it can be cancelled even while the
            // emission is already running.
            subscriber.addSubscription(binder);
            binder.attach(new EmitCall(subscriber, null));
        }

        public ObservableSubscribe(ProviderFactory computationScheduler, T value) {
            this.factory = computationScheduler;
        }
    }
}
