package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;

/**
 * A numeric PIN field of a fixed length. Its listener hears when the last digit is typed
 * (onPinEntered) and when the field is cleared (onClearPin). The digits are masked unless
 * setAnimateText(false) shows them; setError marks the field (activated state) until it changes.
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onClearPin();

        void onPinEntered(CharSequence str);
    }

    private int mMaxLength = 6;
    private OnPinEnteredListener mListener;
    private DialogPinEntry mDialogPinEntry;

    public PinEntryEditText(Context context) {
        super(context);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass has applied the XML attributes, so this input type and length
     * filter replace any set in the layout.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error mark that setError set.
                setActivated(false);
                if (mListener == null) {
                    return;
                }
                // Emptying the field reports onClearPin. onPinEntered fires on each edit that adds
                // characters and leaves the field full, including replacing one digit of a full
                // PIN.
                if (s.length() == 0) {
                    mListener.onClearPin();
                } else if (s.length() == mMaxLength && count > 0) {
                    mListener.onPinEntered(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * mMaxLength and the filter must stay equal, because the watcher compares against mMaxLength
     * to decide when the PIN is complete. Text already typed is not trimmed by the new filter.
     */
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * true masks each digit once typed; false shows the digits.
     */
    public void setAnimateText(boolean animate) {
        setTransformationMethod(animate ? PasswordTransformationMethod.getInstance()
                : SingleLineTransformationMethod.getInstance());
    }

    /**
     * The dialog whose keyboard this field opens when it takes the focus.
     */
    public void setDialogPinEntry(DialogPinEntry dialogPinEntry) {
        mDialogPinEntry = dialogPinEntry;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        mListener = listener;
    }

    public void setError(boolean error) {
        setActivated(error);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The dialog's keyboard opens only when focus is gained and a dialog has been set.
        if (focused && mDialogPinEntry != null) {
            mDialogPinEntry.showKeyboard();
        }
    }
}
