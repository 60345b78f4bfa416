package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import vn.cyrorel.mbanking.R;

/**
 * A text field (the referral code of the card registration) with a clear button at its end while
 * it holds text; a tap on the button empties it. The OnTextClearedListener is told the text after
 * every change, and told when the button cleared it.
 */
public class ClearableEditText extends AppCompatEditText {
    private OnTextClearedListener onTextClearedListener;
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The icon is loaded once and reused. updateClearIcon only moves it in and out of the end
        // slot.
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (onTextClearedListener != null) {
                    onTextClearedListener.onTextChange(s.toString());
                }
            }
        });
        // This runs after the watcher is added because text set while the superclass was being
        // built never reached the watcher, so that text gets its icon here.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // getText may be null. Only non-empty text shows the clear button.
        Drawable end = getText() != null && getText().length() > 0 ? clearIcon : null;
        // The relative slots are start, top, end, bottom. Only the end slot (index 2) changes; the
        // other three are kept as they are.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3]);
    }

    public void setOnTextClearedListener(OnTextClearedListener listener) {
        this.onTextClearedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot holds the icon only while there is text, so null here means there is
        // nothing to clear.
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the release counts, and only inside the icon's width from the padded end. For
        // example, width 400, paddingEnd 16 and icon 48 give x >= 336. Other events go to the
        // EditText.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getIntrinsicWidth()) {
            // This fires afterTextChanged, so the listener gets onTextChange("") before
            // onTextCleared, and the icon is removed.
            setText("");
            if (onTextClearedListener != null) {
                onTextClearedListener.onTextCleared();
            }
            // The release is consumed and not passed to the EditText.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
