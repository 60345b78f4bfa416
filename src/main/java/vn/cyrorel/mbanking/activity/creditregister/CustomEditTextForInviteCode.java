/*
 * Tells an optional listener when the Back key reaches this edit text before the input method
 * handles it, and still lets the key go on to its normal handling.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextForInviteCode extends androidx.appcompat.widget.AppCompatEditText {
    public BackInterface backInterface = null;
    public CustomEditTextForInviteCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // There is no check on the event action, so one Back press runs the callback for both its
        // key-down and its key-up events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != backInterface) {
                backInterface.onBack();
            }
        }
        // Returning false leaves the event unconsumed, so the input method and the window still
        // handle Back after the callback.
        return false;
    }

    public void setBackInterface(BackInterface backInterface) {
        this.backInterface = backInterface;
    }

    public interface BackInterface {
        void onBack();
    }
}
