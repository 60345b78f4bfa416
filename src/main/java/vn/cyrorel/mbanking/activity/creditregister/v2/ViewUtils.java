/*
 * Converts between dp and pixels using the application's display density, rounding to the nearest
 * int.
 */
package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.util.DisplayMetrics;

import vn.cyrorel.mbanking.SHBApplication;

public class ViewUtils {
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = SHBApplication.getInstance().getResources().getDisplayMetrics();
        // With density 2.0, 10 dp gives 20 px.
        return Math.round(dp * displayMetrics.density);
    }

    public static int pxToDp( int px) {
        DisplayMetrics displayMetrics = SHBApplication.getInstance().getResources().getDisplayMetrics();
        // With density 2.0, 15 px is 7.5, which rounds to 8 dp.
        return Math.round(px / displayMetrics.density);
    }
}
