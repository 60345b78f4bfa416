package com.telviren.idg.sdk;

/**
 * Base of the execution hooks the plugin provider hands out; EmptyScheduler.instance is the
 * default one, which changes nothing.
 */
public abstract class ErrHook extends AbstractHolder {
}
