/*
 * Hides the soft keyboard from the touched view's window on every touch, then returns false so the
 * view's own touch handling still runs. The shared static handler is created on the first touch
 * and cleared 5000 ms later by ClearTouchHandlerTask; while it is set, no new clearing task is
 * scheduled.
 */
package vn.cyrorel.mbanking.activity;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {

	public final Context context;
	
	public HideKeyboardTouchListener(Context context) {
		this.context = context;
	}
	
	@Override
    public boolean onTouch(View v, MotionEvent event) {
		// Hide keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) this.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.SHOW_FORCED);
        if (BaseActivity.handler == null) {
            BaseActivity.handler = new Handler();
            // Auto clear object after 5 seconds
            BaseActivity.handler.postDelayed(new ClearTouchHandlerTask(), 5000);
        }
        return false;
    }
}
