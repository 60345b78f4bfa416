package vn.cyrorel.mbanking.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogHtmlMessage;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.PreventRemotingBottomSheet;

/**
 * Screen navigation and the screen protections shared by the activities.
 */
public class ActivityUtils {
    /**
     * Named by string, so this class does not link to the home screen's class. Renaming or moving
     * Home without changing this string makes the start fail with ActivityNotFoundException.
     */
    private static final String HOME_ACTIVITY = "vn.cyrorel.mbanking.Home";

    public static void nextActivity(Context context, Class<?> cls) {
        nextActivity(context, cls, null);
    }

    /**
     * Starts cls with the extras in bundle (may be null). From a context that is not an activity
     * (the application, a service) the screen opens in a new task.
     */
    public static void nextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context without NEW_TASK throws; this flag lets
        // the start go through.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * From a fragment: the screen is started through it, as part of its activity's task.
     */
    public static void nextActivity(Fragment fragment, Class<?> cls) {
        // requireContext throws when the fragment is not attached, so call this only while it is.
        fragment.startActivity(new Intent(fragment.requireContext(), cls));
    }

    /**
     * Same, with the extras in bundle (may be null).
     */
    public static void nextActivity(Fragment fragment, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(fragment.requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivity(intent);
    }

    public static void nextActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        nextActivityForResult(activity, cls, requestCode, null);
    }

    public static void nextActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same, with the result delivered to the fragment's onActivityResult.
     */
    public static void nextActivityForResult(Fragment fragment, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(fragment.requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Back to the home screen already in the stack, closing the screens above it. Home is named
     * rather than referenced, so these helpers do not depend on the home screen's classes.
     */
    public static void backToHomeActivity(Activity activity) {
        Intent intent = new Intent().setClassName(activity, HOME_ACTIVITY);
        // CLEAR_TOP closes every screen above home. SINGLE_TOP hands the intent to the existing
        // home through onNewIntent instead of recreating it. With no home in the stack, a new one
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void finishAsFadedAffect(Activity activity) {
        activity.finish();
        // Called after finish, so the fade replaces the default closing animation.
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Shows an HTML content popup (promotion or product content).
     */
    public static void toPopUpContent(Context context, String html, String contentName) {
        LogUtils.LogDebug("toPopUpContent: " + contentName);
        // contentName is only logged; the popup has an empty title.
        new DialogHtmlMessage(context, "", html, null).show();
    }

    public static void showErrMsg(Context context, String message) {
        new DialogMessage(context, context.getString(R.string.dialogTitle_warning), message, null).show();
    }

    /**
     * Keeps the window's content out of screenshots, screen recordings and casts.
     */
    public static void applyOverlay(Window window) {
        if (window == null) {
            return;
        }
        // FLAG_SECURE also blanks this window in the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Hides other apps' overlay windows while this window is shown, so nothing can be drawn over
     * it to capture taps (Android 12 and later).
     */
    public static void hideOverlay(Window window) {
        if (window == null) {
            return;
        }
        // setHideOverlayWindows exists only from API 31. It needs the HIDE_OVERLAY_WINDOWS
        // permission, and a failure is caught and only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                window.setHideOverlayWindows(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * While the screen is mirrored to another display (cast, remote presentation), shows the
     * remote-access sheet, which cannot be dismissed until the user acts on it.
     */
    public static void preventProcessCasting(FragmentActivity activity, FragmentManager fragmentManager) {
        // Checked on each call; nothing is shown while only the built-in display exists.
        if (activity == null || fragmentManager == null || !isScreenCasting(activity)) {
            return;
        }
        // Skipped when the sheet is already showing, so only one is ever shown. Also skipped after
        // state is saved, because show() would throw IllegalStateException there.
        if (fragmentManager.findFragmentByTag(PreventRemotingBottomSheet.TAG) != null
                || fragmentManager.isStateSaved()) {
            return;
        }
        new PreventRemotingBottomSheet.Builder(
                activity.getString(R.string.prevent_remoting_title),
                activity.getString(R.string.prevent_remoting_message))
                .build()
                .show(fragmentManager, PreventRemotingBottomSheet.TAG);
    }

    private static boolean isScreenCasting(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return false;
        }
        for (Display display : displayManager.getDisplays()) {
            // Any display other than the built-in one counts as casting, including a mirror, a
            // presentation or a connected monitor.
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                return true;
            }
        }
        return false;
    }
}
