package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * App-wide settings of the card picker (DiscreteScrollView), read from the default preferences.
 * init must run once at application start, before any picker is shown.
 */
public class DiscreteScrollViewOptions {

    private static final String KEY_TRANSITION_TIME = "pref_key_transition_time";
    private static final int DEFAULT_TRANSITION_TIME = 150;

    private static DiscreteScrollViewOptions instance;

    private final Context context;

    private DiscreteScrollViewOptions(Context context) {
        // The application context is kept when available, so the static instance does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        // Calling init again replaces the instance.
        instance = new DiscreteScrollViewOptions(context);
    }

    /**
     * Milliseconds one item takes to scroll into place; the default is used before init.
     */
    public static int getTransitionTime() {
        if (instance == null) {
            return DEFAULT_TRANSITION_TIME;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance.context);
        // The value is read on every call, so a preference change applies to the next scroll.
        // Without the key, 150 ms is used.
        return prefs.getInt(KEY_TRANSITION_TIME, DEFAULT_TRANSITION_TIME);
    }
}
