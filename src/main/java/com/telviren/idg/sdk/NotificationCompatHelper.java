/*
 * Static forwarders to Notification and Notification.Action builder setters added in Android API
 * 29; each passes its argument through unchanged, and callers must guard calls by SDK level
 * because older devices lack these methods.
 */
package com.telviren.idg.sdk;

import android.app.Notification;
import android.content.LocusId;

public final class NotificationCompatHelper {

    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    public static void setBubble(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata) {
        builder.setBubbleMetadata(bubbleMetadata);
    }

    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setSystemContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }
}
