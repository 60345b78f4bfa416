package com.telviren.idg.sdk;

/**
 * Another name of EmptyDisposable: EmptyCancelable.INSTANCE is EmptyDisposable.INSTANCE.
 */
public final class EmptyCancelable extends EmptyDisposable {
    /**
     * Never instantiated. EmptyCancelable.INSTANCE resolves to the field inherited from
     * EmptyDisposable.
     */
    private EmptyCancelable() {
    }
}
