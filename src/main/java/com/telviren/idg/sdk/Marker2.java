package com.telviren.idg.sdk;

/**
 * Marker interface with no members.
 */
public interface Marker2 {
}
