package vn.cyrorel.mbanking.utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import vn.cyrorel.mbanking.R;

/**
 * Posts the app's news notifications on its own channel (created here on Android 8 and later).
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * Android keeps user settings per channel ID. A new ID makes a new channel with default
     * settings.
     */
    public static final String ANDROID_CHANNEL_ID = "vn.cyrorel.mbanking.NEWS";
    public static final String ANDROID_CHANNEL_NAME = "News";

    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        // Channels exist only from Android 8. Earlier versions ignore the channel ID given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            // This runs on every construction. For an existing ID it changes no user settings, at
            // most the name.
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * This is created lazily, because the constructor already needs it before any other use.
     */
    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * A notification that opens contentIntent when tapped and then goes away.
     */
    public NotificationCompat.Builder getAndroidChannelNotification(String title, String body, PendingIntent contentIntent) {
        return new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
    }
}
