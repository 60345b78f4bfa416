package com.telviren.idg.sdk;

/**
 * Empty base type with no state or behaviour of its own.
 */
public abstract class AbstractHolder {
}
