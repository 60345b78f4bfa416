/*
 * Empty final class with no fields or methods to use.
 */
package com.telviren.idg.sdk;

public final class SdkConstants {}
