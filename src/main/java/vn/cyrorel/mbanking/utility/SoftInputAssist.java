package vn.cyrorel.mbanking.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a form screen when the soft keyboard opens or closes: while resumed it watches the
 * window's visible height and, on each change, sends the local broadcast "UPDATE_KEYBOARD" with
 * the boolean extra "DATA" (true while the keyboard covers more than a sixth of the screen).
 */
public class SoftInputAssist {
    public static final String ACTION_UPDATE_KEYBOARD = "UPDATE_KEYBOARD";

    private Activity activity;
    private View rootView;
    /**
     * This is null until the first check, so the first layout always sends a broadcast.
     */
    private Boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            check();
        }
    };

    public SoftInputAssist(Activity activity) {
        this.activity = activity;
        this.rootView = activity.getWindow().getDecorView();
    }

    private void check() {
        if (rootView == null || activity == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // The sixth uses integer division. Example: height 1920, visible bottom 1100, so 820 > 320
        // and the keyboard counts as shown. Before layout the height is 0 and it counts as hidden.
        boolean shown = screenHeight > 0 && screenHeight - visible.bottom > screenHeight / 6;
        if (keyboardShown == null || keyboardShown != shown) {
            keyboardShown = shown;
            Intent intent = new Intent(ACTION_UPDATE_KEYBOARD);
            intent.putExtra("DATA", shown);
            // The receivers run later on the main thread, not during this layout pass.
            OrderEnabledLocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    public void onResume() {
        if (rootView != null) {
            // Adding again without onPause in between would register the listener twice.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public void onPause() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public void onDestroy() {
        // After this, onResume and check do nothing, since rootView and activity are null.
        onPause();
        rootView = null;
        activity = null;
    }
}
