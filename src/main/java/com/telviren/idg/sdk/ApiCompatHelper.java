package com.telviren.idg.sdk;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.drawable.Icon;
import android.view.View;

/**
 * Lớp helper gọi trực tiếp các API Android mới.
 * 
 * Chức năng chính:
 * - Cung cấp phương thức để cấu hình các thuộc tính của 
 *   BigPictureStyle, Notification, Job, Action và View
 * 
 * @see Notification.BigPictureStyle
 * @see Notification.Action
 * @see JobInfo.Builder
 * @see View
 */
public final class ApiCompatHelper {
    /**
     * Each method forwards its arguments to exactly one platform call without any version check,
     * so callers must make sure the API exists on the running device.
     */
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setBigPictureContentDescription(
            Notification.BigPictureStyle bigPictureStyle, CharSequence description) {
        bigPictureStyle.setContentDescription(description);
    }

    public static void setBigPictureShownWhenCollapsed(
            Notification.BigPictureStyle bigPictureStyle, boolean isCollapsed) {
        bigPictureStyle.showBigPictureWhenCollapsed(isCollapsed);
    }

    /**
     * behavior is passed through unchecked and should be one of Notification's
     * FOREGROUND_SERVICE_* values.
     */
    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }

    /**
     * This always marks the job expedited. There is no way to clear the flag through this helper.
     */
    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setReceiveContentMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }

    public static void setActionAuthenticationRequired(Notification.Action.Builder actionBuilder, boolean isRequired) {
        actionBuilder.setAuthenticationRequired(isRequired);
    }
}
