package com.telviren.idg.sdk;

/**
 * Holds no members and is never instantiated.
 */
public final class UtilityHolder {
}
