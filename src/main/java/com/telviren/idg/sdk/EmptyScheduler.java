/*
 * Shared single instance of an ErrHook subclass that adds no members of its own.
 */
package com.telviren.idg.sdk;

public final class EmptyScheduler extends ErrHook {

    /**
     * The singleton instance.
     */
    public static final EmptyScheduler instance = new EmptyScheduler();
}
