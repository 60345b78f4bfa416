package com.telviren.idg.sdk;

/**
 * A stream that only completes or fails (a Completable). Creation passes through the assembly
 * hook ErrorReporter.onFlowableAssembly.
 */
public class Flowable {

    /** Called with the subscriber at subscribe time. */
    public interface Subscriber extends StateStore.Change {
        void call(Publisher<?> subscriber);
    }

    /** An operator as seen by the lift hooks. */
    public interface Maybe extends StateStore.Result {
    }

    public final Subscriber onSubscribe;

    public Flowable(Subscriber onSubscribe) {
        // The hook is read once into a local, so it cannot become null between the check and the
        // call. With no hook, onSubscribe is kept as given.
        OcrConsumer<Subscriber, Subscriber> hook = ErrorReporter.onFlowableAssembly;
        this.onSubscribe = hook != null ? hook.apply(onSubscribe) : onSubscribe;
    }
}
