/*
 * Shows a bottom sheet for entering a fixed-length PIN, either once or twice for confirmation. A
 * full PIN, reported by the field or sent with the accept button, goes through pinEntered. In
 * two-step mode, pinEntered stores the first entry, asks for it again and reports only a matching
 * second entry. In one-step mode, it reports either a match with a validation target or the
 * entered value. The static instance and getInstance keep one tracked dialog, dismissing the
 * previous one before building the next, and dismiss also cancels any running countdown.
 */
package vn.cyrorel.mbanking.dialog.mbtoken;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.PinEntryEditText;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogPinEntry extends BottomSheetDialog {
    /**
     * Set only by getInstance; constructing the dialog directly doesn't update it.
     */
    @SuppressLint("StaticFieldLeak")
    public static DialogPinEntry instance;

    private ImageView imgClose;
    private TextView mTvTitle, mTvGuide, mTvWarning, mTvContent;
    private BottomSheetBehavior mBottomSheetBehavior;
    private ScrollView mScrollView;
    private Button mBtnBack;

    private PinEntryEditText mEdtPinEntry;
    /**
     * Length the accept button requires; the default 6 is also given to the field in create.
     */
    private int mMaxLength = 6;
    private PinEntryListener mPinEntryListener;
    private PinValidateListener mPinValidateListener;
    private Context mContext;

    private boolean enableTwoStep = false;
    /**
     * 1 while waiting for the first entry, 2 while waiting for the confirmation; it advances only
     * in two-step mode.
     */
    private int currentStep = 1;
    private String valueOfStepOne = "";
    private String validationTarget = "";
    /**
     * Step-one prompt saved by the setDataView methods so the back button can restore it.
     */
    private String contentInStepOne = "";
    /**
     * Incremented on every pinEntered call, including step-one entries and mismatches, and never
     * reset in this class.
     */
    private int countEntry = 0;
    private CountDownTimer countDownTimer;

    public DialogPinEntry(Context context) {
        super(context);
        // Stored before create() because create passes it to UiUtils.showKeyboard.
        mContext = context;
        create();
    }

    /**
     * Dismisses the tracked dialog and builds a new one. If either step throws, the exception is
     * printed and the old instance is returned.
     */
    public static DialogPinEntry getInstance(Context context) {
        if (instance == null)
            instance = new DialogPinEntry(context);
        else
            try {
                instance.dismiss();
                instance = new DialogPinEntry(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return instance;
    }

    /**
     * Two-step example: entering 123456 stores it and moves to step 2. Entering 123456 again calls
     * onPinEntered(2, "123456"), while 654321 instead shows the mismatch warning.
     */
    private void pinEntered(String value) {
        //Xử lý 2 step
        countEntry++;
        if (enableTwoStep) {
            if (currentStep == 1) {
                valueOfStepOne = value;
                mTvContent.setText(mContext.getResources().getString(R.string.mobile_token_pin_reentry));
                mEdtPinEntry.setText("");
                mBtnBack.setVisibility(View.VISIBLE);
                currentStep++;
            } else {//currentStep == 2
                // On a mismatch, the step stays at 2, the field keeps its text and no listener is
                // called.
                if (!valueOfStepOne.equals(value))
                    setWarning(mContext.getResources().getString(R.string.mobile_token_err_reentry_pin));//Nhập lại không khớp
                else
                if (mPinEntryListener != null) {
                    mPinEntryListener.onPinEntered(countEntry, value);
                }
            }
        } else {
            // Compares the field's current text, not value, and only when a validation listener is
            // set; anything else goes to onPinEntered.
            if (mPinValidateListener != null && mEdtPinEntry.getText().toString().equals(validationTarget)) {
                mPinValidateListener.onEqualTarget();
            } else {
                if (mPinEntryListener != null) {
                    mPinEntryListener.onPinEntered(countEntry, value);
                }
            }
        }
    }

    @Override
    public void create() {
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.dialog_pin_entry, null);
        setContentView(v);
        // Without a window, the content is set but no views are bound and no listeners are
        // attached.
        if(getWindow() == null) {
            return;
        }
        ActivityUtils.applyOverlay(getWindow());
        ((View) v.getParent()).setBackgroundColor(Color.TRANSPARENT);
        setCanceledOnTouchOutside(false);
        mBottomSheetBehavior = BottomSheetBehavior.from((View) v.getParent());
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Expands the material sheet container again when the dialog is shown, so it opens fully
        // rather than at peek height.
        setOnShowListener(dialog -> {
            View bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) return;
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        mScrollView = v.findViewById(R.id.v_scrollview);
        mTvTitle = v.findViewById(R.id.tv_dl_title);
        mTvGuide = v.findViewById(R.id.tv_dl_guide);
        mTvContent = v.findViewById(R.id.tv_dl_content);
        mTvWarning = v.findViewById(R.id.tv_dl_warning);
        mTvWarning.setVisibility(View.INVISIBLE);

        imgClose = v.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBtnBack = v.findViewById(R.id.btn_back);
        mEdtPinEntry = v.findViewById(R.id.txt_pin_entry);
        mEdtPinEntry.requestFocus();
        UiUtils.showKeyboard(mContext, mEdtPinEntry);
        // Uses mMaxLength as it stands during construction, which is 6 unless changed earlier.
        mEdtPinEntry.setMaxLength(mMaxLength);
        mEdtPinEntry.setAnimateText(true);
        mEdtPinEntry.setDialogPinEntry(this);
        // Tapping the field expands the sheet again if it was dragged down.
        mEdtPinEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        mEdtPinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onClearPin() {
                // Clearing the PIN also clears any mismatch warning.
                setWarning("");
            }

            @Override
            public void onPinEntered(CharSequence str) {
                pinEntered(str.toString());
            }
        });

        v.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With mMaxLength 6, "1234" only sets the field's error state; "123456" goes to
                // pinEntered.
                if (mEdtPinEntry.getText().toString().length() < mMaxLength) {
                    mEdtPinEntry.setError(true);
                } else {
                    pinEntered(mEdtPinEntry.getText().toString());
                }
            }
        });

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only acts in step 2: it restores the step-one prompt, clears the field, hides
                // itself and returns to step 1 without resetting countEntry.
                if (currentStep == 2) {
                    mTvContent.setText(contentInStepOne);
                    mEdtPinEntry.setText("");
                    mBtnBack.setVisibility(View.GONE);
                    currentStep = 1;
                    setWarning("");
                }
            }
        });
        showKeyboard();
    }

    public DialogPinEntry setListener(PinEntryListener listener) {
        mPinEntryListener = listener;
        return this;
    }

    /**
     * An empty title keeps the title from the layout. mMaxLength changes only the accept button's
     * check; the field's own limit changes through setMaxLength.
     */
    public void setDataViewStandard(String title, String content, int maxLength) {
        contentInStepOne = content;
        if (title.length() > 0) mTvTitle.setText(title);
        mTvContent.setText(content);
        mMaxLength = maxLength;
    }

    /**
     * Swaps the title for the guide line; an empty content string hides the content line.
     */
    public void setDataViewGuide(String guide, String content, int maxLength) {
        contentInStepOne = content;
        mTvTitle.setVisibility(View.GONE);
        mTvGuide.setVisibility(View.VISIBLE);
        if (guide.length() > 0) mTvGuide.setText(guide);
        if (content.length() > 0) mTvContent.setText(content);
        else mTvContent.setVisibility(View.GONE);
        mMaxLength = maxLength;
    }

    public void setCountDown(String format, int timeRemain) {
        try {
            // The same int overflow applies as in the other dialog. A new countdown replaces the
            // running one, and dismiss cancels it.
            if (countDownTimer != null) countDownTimer.cancel();
            // Seconds are floored and passed as a String: 29,800 ms left writes 29 through
            // format's %s.
            countDownTimer = new CountDownTimer(timeRemain * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    mTvContent.setText(String.format(format, millisUntilFinished / 1000 + ""));
                }

                // Notifies the PIN listener, not a separate countdown listener.
                public void onFinish() {
                    if (mPinEntryListener != null) mPinEntryListener.onCountDownFinished();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The countdown ends with the dialog, so it no longer writes to it or calls the listener.
        if (countDownTimer != null) countDownTimer.cancel();
        super.dismiss();
    }

    /**
     * Updates both the accept button's check and the field's own limit.
     */
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        mEdtPinEntry.setMaxLength(maxLength);
    }

    /**
     * Used only in one-step mode; in two-step mode the target is ignored.
     */
    public DialogPinEntry setValidationListener(String targetValue, PinValidateListener listener) {
        validationTarget = targetValue;
        mPinValidateListener = listener;
        return this;
    }

    public void setWarning(String warning) {
        mTvWarning.setText(warning);
        mTvWarning.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        UiUtils.hideKeyboard(mContext, mEdtPinEntry);
    }

    public void showKeyboard() {
        UiUtils.showKeyboard(mContext, mEdtPinEntry);
    }

    /**
     * Read at each submission, so it must be set before the first entry for step one to run.
     */
    public void setEnableTwoStep(boolean value) {
        enableTwoStep = value;
    }

    public interface PinEntryListener {
        /**
         * countEntry is the running count of pinEntered calls on this dialog.
         */
        void onPinEntered(int countEntry, String otp);

        void onCountDownFinished();
    }

    public interface PinValidateListener {
        void onEqualTarget();
    }
}
