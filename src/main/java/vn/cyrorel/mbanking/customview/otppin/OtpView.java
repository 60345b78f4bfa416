package vn.cyrorel.mbanking.customview.otppin;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a six-digit one-time code; its listener gets the code once the sixth digit is typed.
 */
public class OtpView extends AppCompatEditText {
    private static final int ITEM_COUNT = 6;

    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
        init();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set after the superclass reads the XML attributes, so these override any inputType or
        // maxLength in the layout.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count > 0 means characters were added. A paste longer than six is cut to six by
                // the filter and still completes. Replacing one digit of a full code reports the
                // code again.
                if (onOtpCompletionListener != null && s.length() == ITEM_COUNT && count > 0) {
                    onOtpCompletionListener.onOtpCompleted(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.onOtpCompletionListener = listener;
    }
}
