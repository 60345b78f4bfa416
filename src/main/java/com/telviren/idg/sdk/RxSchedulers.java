package com.telviren.idg.sdk;

/**
 * Every method builds a new scheduler, so repeated calls give separate instances.
 */
public class RxSchedulers {

    public static final RxSchedulers INSTANCE = new RxSchedulers();

    /**
     * Creates the computation scheduler; its threads are named "RxComputationScheduler-".
     *
     * @return the given Scheduler
     */
    public static ProviderFactory computationScheduler() {
        // Thread names carry these prefixes, so each scheduler type needs a distinct one to be
        // told apart.
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("RxComputationScheduler-");
        return new ComputationScheduler(namedThreadFactory);
    }

    /**
     * Creates the IO scheduler; its threads are named "RxIoScheduler-".
     *
     * @return the given Scheduler
     */
    public static ProviderFactory ioScheduler() {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("RxIoScheduler-");
        return new IoScheduler(namedThreadFactory);
    }

    /**
     * Creates a new-thread scheduler; its threads are named "RxNewThreadScheduler-".
     * <p>
     * NOTE: a new scheduler is created upon every call to this method
     *
     * @return the given Scheduler
     */
    public static ProviderFactory newThreadScheduler() {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("RxNewThreadScheduler-");
        return new ThreadFactoryScheduler(namedThreadFactory);
    }
}
