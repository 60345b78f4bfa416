/*
 * Click listener for NotificationDeviceChangeActivity that sends each click and its view to one of
 * two static handlers.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.qrchange.NotificationDeviceChangeActivity;

public final class NotificationDeviceClickListener implements View.OnClickListener {

    public final int kind;
    public final NotificationDeviceChangeActivity activity;

    public NotificationDeviceClickListener(NotificationDeviceChangeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        NotificationDeviceChangeActivity activity = this.activity;
        // Kind 0 selects onFirstButtonClick; any other value, for example 1, selects
        // onSecondButtonClick.
        switch (this.kind) {
            case 0:
                NotificationDeviceChangeActivity.onFirstButtonClick(activity, view);
                return;
            default:
                NotificationDeviceChangeActivity.onSecondButtonClick(activity, view);
                return;
        }
    }
}
