/*
 * Detects whether the soft keyboard is showing by comparing the activity root's height with the
 * window's visible display frame, and offers string rewriting helpers driven by values from
 * StringTable. isKeyboardVisible answers once, on demand. setEventListener hooks a global layout
 * listener that reports only changes in that state, and loadListenKeyboard uses it to keep
 * isOpenKeyboard current. Both keyboard paths share the 100 dp threshold and the same root lookup.
 * The string helpers either chain regex replacements or look up the last pattern match in a lazily
 * built map.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.iface.KeyboardVisibilityEventListener;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIModel {
    private static UIModel instance;
    /**
     * Compiled on the first removeAccentHipHop call and reused afterwards.
     */
    private Pattern hiphopPattern;
    /**
     * Filled once by genKeys and read only by removeAccentHipHop.
     */
    private HashMap<String, String> keys;
    /**
     * Height gap in dp that must be exceeded before the keyboard counts as open; it is converted
     * to pixels per device before comparing.
     */
    private final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;
    KeyboardVisibilityEventListener key;
    /**
     * Starts false and changes only after loadListenKeyboard has registered its listener and a
     * layout pass reports a change.
     */
    private boolean isOpenKeyboard = false;
    private Context context;


    /**
     * Creates the shared instance on the first call and returns it after that; the public
     * constructors can still make separate instances with their own state.
     */
    public static UIModel getInstance() {
        if (instance == null) instance = new UIModel();
        return instance;
    }

    public UIModel() {
    }

    public UIModel(Context context) {
        this.context = context;
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline. For example, at 480 dpi the factor is 3,
     * so 100 dp becomes 300 px.
     */
    private float convertDpToPx(Context context, float dp) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Computes the answer fresh on each call, with no listener needed.
     */
    public boolean isKeyboardVisible(Activity activity) {
        final Rect r = new Rect();
        final View activityRoot = getActivityRoot(activity);
        final int visibleThreshold = Math.round(convertDpToPx(activity, KEYBOARD_VISIBLE_THRESHOLD_DP));

        activityRoot.getWindowVisibleDisplayFrame(r);

        // The root view spans the whole window, while the visible frame shrinks when the keyboard
        // covers part of it. With a root of 2000 px, a frame of 1200 px and a threshold of 300 px,
        // the gap of 800 px returns true.
        int heightDiff = activityRoot.getRootView().getHeight() - r.height();
        return heightDiff > visibleThreshold;
    }

    /**
     * Takes the first child of the content frame; if the activity has set no content view yet,
     * this is null and callers fail when they use it.
     */
    private View getActivityRoot(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public void loadListenKeyboard(Activity activity) {
        // Registers only once per UIModel, so a later call with another activity adds no listener
        // for it.
        if (key != null) return;
        key = new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                isOpenKeyboard = isOpen;
            }
        };
        setEventListener(activity, key);
    }

    public boolean isOpenKeyboard() {
        return isOpenKeyboard;
    }

    /**
     * Applies fourteen regex replacements in sequence, each working on the previous result, so
     * their order can change the output. Patterns and replacements come from StringTable.
     */
    public String removeAccent(String key) {
        String result = key.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        result = result.replaceAll(StringTable.get(""), StringTable.get(""));
        return result;
    }

    /**
     * Gives the same result as removeAccent for the same input.
     */
    public String removeAccentBreakDance(String key) {
        return removeAccent(key);
    }

    /**
     * Builds the lookup map from 72 puts on the first call only; if two puts share a key, the
     * later value replaces the earlier one.
     */
    private void genKeys() {
        if (keys == null) {
            keys = new HashMap<>();
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));
            keys.put(StringTable.get(""), StringTable.get(""));

        }
    }

    /**
     * Returns the mapped value for the last match of the pattern in the input if that match is in
     * the map; otherwise returns a StringTable prefix joined to the unchanged input.
     */
    public String removeAccentHipHop(String key) {
        genKeys();
        if (hiphopPattern == null)
            hiphopPattern = Pattern.compile(StringTable.get(""));
        Matcher matcher = hiphopPattern.matcher(key);
        String match = "";
        // Each find moves past the previous match, so after the loop match holds the last one, or
        // stays empty when nothing matches.
        while (matcher.find()) {
            match = matcher.group();
        }

        LogTicket.d(StringTable.get(""), match);

        // An empty match skips the lookup even if the map holds an empty key.
        if (!match.isEmpty() && keys.containsKey(match)) {
            return keys.get(match);
        }
        return StringTable.get("") + key;
    }

    /**
     * Throws NullPointerException on a null activity or listener before touching any views.
     */
    public void setEventListener(final Activity activity, KeyboardVisibilityEventListener listener) {
        if (activity == null) throw new NullPointerException(StringTable.get(""));
        if (listener == null)
            throw new NullPointerException(StringTable.get(""));
        final View activityRoot = getActivityRoot(activity);
        // Each call adds another layout listener on the root, so repeated calls report every
        // change once per registration.
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            // Computed once at registration, so a later density change is not reflected in this
            // listener.
            private final int visibleThreshold = Math.round(convertDpToPx(activity, KEYBOARD_VISIBLE_THRESHOLD_DP));
            // last keyboard state reported to the listener
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(r);
                int heightDiff = activityRoot.getRootView().getHeight() - r.height();
                boolean isOpen = heightDiff > visibleThreshold;
                if (isOpen == wasOpened) {
                    // keyboard state has not changed
                    return;
                }
                // Recording the new state before the callback means a layout pass caused by the
                // callback itself is compared with the updated state.
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
