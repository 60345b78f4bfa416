package com.telviren.idg.sdk;

/**
 * Has no members.
 */
public final class Placeholder {
}
