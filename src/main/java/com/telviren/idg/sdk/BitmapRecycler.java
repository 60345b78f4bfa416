package com.telviren.idg.sdk;

/**
 * The name some callers use for {@link BitmapUtils}; its static helpers are reached through it.
 */
public final class BitmapRecycler extends BitmapUtils {
    /**
     * No instances: callers reach the inherited static helpers through the class name.
     */
    private BitmapRecycler() {
    }
}
