package com.telviren.idg.sdk;

/**
 * The default create hooks installed by ErrorReporter.initSchedulers: each asks the plugin
 * provider for its hook and hands the OnSubscribe back unchanged.
 */
public final class PluginHooks {

    private PluginHooks() {
    }

    public static Observable.OnSubscribe onCreate(Observable.OnSubscribe onSubscribe) {
        // The value returned by the provider hook is ignored. The Observable variant calls start,
        // while the Observable2 variant calls end.
        SchedulerProvider.provider.start();
        return onSubscribe;
    }

    public static Observable2.OnSubscribe onCreate(Observable2.OnSubscribe onSubscribe) {
        SchedulerProvider.provider.end();
        return onSubscribe;
    }

    public static Flowable.Subscriber onCreate(Flowable.Subscriber onSubscribe) {
        SchedulerProvider.provider.flowable();
        return onSubscribe;
    }
}
