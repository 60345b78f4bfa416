package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that gives up its focus when Back closes the keyboard, so the screen below does
 * not keep a focused field without a keyboard.
 */
public class BackAwareEditText extends AppCompatEditText {

    public BackAwareEditText(Context context) {
        super(context);
    }

    public BackAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs before the keyboard sees the key, so Back is caught while the keyboard is still open.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acting only on the release handles each press once. Returning super leaves the event
        // unconsumed, so the keyboard still closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
