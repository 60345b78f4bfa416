/*
 * Receives a broadcast and posts a high-priority notification whose tap opens the splash screen
 * activity. onReceive asks getBaseNotificationCompatBuilder for a builder titled with the app
 * name, then hands it to the system NotificationManager. The builder uses a picture style when the
 * image URL passes hasValidUrl, fetching the picture over the network, and a big-text style
 * otherwise. Any exception in onReceive is printed and swallowed, so a failed post shows up only
 * in the log.
 */
package vn.cyrorel.mbanking.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import java.io.InputStream;
import java.net.URL;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.SplashScreen;
import vn.cyrorel.mbanking.utility.NotificationUtils;

public class FirebaseBackgroundService extends WakefulBroadcastReceiver {

    /**
     * Opens a connection and decodes the stream into a bitmap on the calling thread. Any
     * throwable, such as a malformed URL or a network error, is printed and returns null.
     * decodeStream also returns null for data it cannot decode.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            InputStream inputStream = url.openConnection().getInputStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public NotificationCompat.Builder getBaseNotificationCompatBuilder(Context context, String title, String message, String imageUrl) {
        Intent appIntent = new Intent(context, SplashScreen.class);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From API 31 the flag is FLAG_IMMUTABLE instead of FLAG_UPDATE_CURRENT, because Android
        // 12 and later require every PendingIntent to declare its mutability.
        int pendingIntentFlags = Build.VERSION.SDK_INT < 31 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with an equal intent makes every notification from here share one
        // PendingIntent.
        PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, appIntent, pendingIntentFlags);

        NotificationCompat.Style style;
//Add Image Url
        if (hasValidUrl(imageUrl)) {
            Bitmap bitmap = getBitmapFromURL(imageUrl);
            style = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap);
        } else {
            style = new NotificationCompat.BigTextStyle()
                    .bigText(message);
        }

        // The app's notification channel, created by NotificationUtils on Android 8 and later.
        new NotificationUtils(context);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.ANDROID_CHANNEL_ID)
                        .setSmallIcon(R.drawable.logo_shb_white)
                        .setAutoCancel(true)
                        .setStyle(style)
                        .setContentIntent(appPendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(title)
                        .setDefaults(Notification.DEFAULT_ALL);
        builder
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setColor(ContextCompat.getColor(context, R.color.bh_orange));
        return builder;
    }

    private boolean hasValidUrl(String imageUrl) {
        return imageUrl != null &&
                !imageUrl.isEmpty() &&
                (imageUrl.startsWith("http://") ||
                        imageUrl.startsWith("https://"));
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            intent.getExtras();
            // An empty image URL always selects the big-text style, so no network fetch runs
            // inside the receiver.
            NotificationCompat.Builder notificationCompat = getBaseNotificationCompatBuilder(context, context.getResources().getString(R.string.app_name), "123", "");

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id of 0 means each new broadcast replaces the previous notification instead
            // of adding another.
            mNotificationManager.notify(0, notificationCompat.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
