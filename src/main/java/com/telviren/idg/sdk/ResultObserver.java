package com.telviren.idg.sdk;

/**
 * A value callback used as the subscriber of a stream; same contract as ValueConsumer.
 */
public interface ResultObserver<T> extends ValueConsumer<T> {
}
