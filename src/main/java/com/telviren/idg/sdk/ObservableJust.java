package com.telviren.idg.sdk;

/**
 * The same single-value Observable as JustObservable, under the name the repositories use.
 */
public class ObservableJust<T> extends JustObservable<T> {

    /**
     * The value is handed unchanged to JustObservable.
     */
    public ObservableJust(T value) {
        super(value);
    }
}
