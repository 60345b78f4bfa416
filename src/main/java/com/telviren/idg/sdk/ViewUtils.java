/*
 * Static helpers for the capture screens: dp conversion and tablet checks, packing bitmaps to and
 * from int arrays, asset backgrounds, date and digit-string checks, and lifecycle and network
 * state. The two pixel-array methods use different layouts, so an array from one is not the input
 * of the other.
 */
package com.telviren.idg.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewUtils {

    /**
     * Uses the system density and truncates: 350 dp at density 2.625 is 918.75, returned as 918.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Expects [width, height, pixels...] with rows of width pixels from index 2. An array shorter
     * than 2 + width*height makes setPixels throw.
     */
    public static Bitmap createBitmapFromPixels(int[] pixelsData) {
        int width = pixelsData[0];
        int height = pixelsData[1];
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixelsData, 2, width, 0, 0, width, height);
        return bitmap;
    }

    public static String formatDate(Date date) {
        // A new formatter per call, with default locale and time zone, so no instance is shared
        // between threads.
        SimpleDateFormat StrFormDate = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy");
        return StrFormDate.format(date.getTime());
    }

    public static void setBackgroundFromAsset(Context context, String imagePath, View backgroundView) {
        try {
            Drawable drawable = Drawable.createFromStream(context.getResources().getAssets().open(imagePath), null);
            backgroundView.setBackground(drawable);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * context must be an Activity, since it is cast to post the work to its UI thread.
     */
    public static void setBackgroundFromAssetOnUiThread(View aView, Context context, String aPath) {
        ((Activity) context).runOnUiThread(() -> setBackgroundFromAsset(context, aPath, aView));
    }

    public static boolean hasHingeSensor(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    public static boolean isViewAlive(@NonNull Fragment fragment) {
        try {
            // getViewLifecycleOwner throws when the fragment has no view, which is reported as
            // false.
            return fragment.getViewLifecycleOwner().getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.CREATED);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts ASCII digits with an optional leading minus: "-42" is true, while "", "-", "+5" and
     * "1.5" are false. Length is unbounded, so true does not mean the value fits in an int.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }

        int sz = str.length();
        if (sz == 0) {
            return false;
        }

        int i = 0;
        if (str.charAt(0) == '-') {
            if (sz == 1) {
                return false;
            }
            i = 1;
        }
        for (; i < sz; i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean hasNullOrRecycled(Bitmap... bitmaps) {
        // An empty argument list counts as true, like a null or recycled bitmap.
        if (bitmaps.length > 0) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static int[] bitmapToPixelArray(Bitmap bitmap) {
        int heightBitmap = bitmap.getHeight();
        int widthBitmap = bitmap.getWidth();

        int[] workingPixels = new int[widthBitmap * heightBitmap];
        bitmap.getPixels(workingPixels, 0, bitmap.getWidth(), 0, 0, widthBitmap, heightBitmap);
        // Capture time is seconds since the epoch cast to int. A 4x3 bitmap gives 12 pixels plus 3
        // header slots, 15 entries.
        long unixTime = System.currentTimeMillis() / 1000L;
        int[] result = new int[workingPixels.length + 3];
        // thứ tự: time_capture, width, height, pixels
        result[0] = (int) unixTime;
        result[1] = widthBitmap;
        result[2] = heightBitmap;
        System.arraycopy(workingPixels, 0, result, 3, workingPixels.length);

        return result;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static boolean isTabletScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Compares the current width with 600 dp: at density 2.0 the limit is 1200 px, so a 1080
        // px portrait phone is not a tablet, and the result can change with orientation.
        int tabletSize = (int) (600 * displayMetrics.density);

        return width >= tabletSize;
    }
}
