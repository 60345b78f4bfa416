package vn.cyrorel.mbanking.handler;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops clicks arriving 600 ms or less after the previous one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * The time interval for click events.
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * The last time a click was received.
     */
    private long mLastClickTime;

    @Override
    public final void onClick(View view) {
        // uptimeMillis does not change when the wall clock is set, so the interval stays correct.
        final long currentClickTime = SystemClock.uptimeMillis();
        final long elapsedTime = currentClickTime - mLastClickTime;
        // The time is stored even for an ignored click, so steady tapping every 500 ms keeps every
        // click after the first blocked.
        mLastClickTime = currentClickTime;
        // If click too rapidly, ignore it.
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;
        // The first click always passes, because mLastClickTime starts at 0.
        onSingleClick(view);
    }

    /**
     * Override this method instead of {@link View.OnClickListener#onClick(View)} to handle
     * single click events.
     */
    public abstract void onSingleClick(View v);
}
