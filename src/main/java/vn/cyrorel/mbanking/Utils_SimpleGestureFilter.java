package vn.cyrorel.mbanking;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Watches the touches an activity passes in (from dispatchTouchEvent) and reports double taps to
 * its listener. Touches are only watched, never consumed.
 */
public class Utils_SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {
    public interface SimpleGestureListener {
        void onDoubleTap();
    }

    private final GestureDetector detector;
    private final SimpleGestureListener listener;

    public Utils_SimpleGestureFilter(Activity context, SimpleGestureListener listener) {
        // The filter is its own listener. Being a SimpleOnGestureListener, it also receives double
        // taps.
        this.detector = new GestureDetector(context, this);
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so the activity's dispatchTouchEvent still passes the
        // touch on.
        detector.onTouchEvent(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap();
        // true only tells the detector the double tap was handled. It does not consume the touch.
        return true;
    }
}
