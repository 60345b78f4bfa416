package com.telviren.idg.sdk;

/**
 * The handle a subscription returns; cancelling it stops the delivery of further results.
 */
public interface Disposable2 extends Cancelable {
}
