package com.telviren.idg.sdk;

/**
 * The stored-event format of NotificationLite, under the name the subjects use.
 */
public final class Notifications extends NotificationLite {

    /**
     * Never instantiated; only the static methods inherited from NotificationLite are used.
     */
    private Notifications() {
    }
}
