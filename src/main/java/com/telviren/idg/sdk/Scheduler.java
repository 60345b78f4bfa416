package com.telviren.idg.sdk;

/**
 * Base of the schedulers that operators take by this name (subscribeOn). It adds nothing to
 * ProviderFactory: a Scheduler hands out Binders (workers) through createProvider().
 */
public abstract class Scheduler extends ProviderFactory {
}
