package com.telviren.idg.sdk;

import android.app.Notification;
import android.app.Person;

/**
 * Thin static wrappers so calls to these newer Notification builder methods sit in their own
 * class.
 */
public final class NotificationBuilderHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }
}
