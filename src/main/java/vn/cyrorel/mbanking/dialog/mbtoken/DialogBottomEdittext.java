/*
 * Shows a bottom sheet with one text field for entering a code or password, plus a title, hint,
 * content line, warning line and an optional show-password box, all set through chained setters
 * after construction. Every constructor calls create(), which inflates the layout, binds the views
 * and attaches the listeners, so setters work only once the constructor has returned. Text leaves
 * through BottomEdtListener when the accept button or a keyboard submit fires with a non-empty
 * field, and through TextChangedListener on each edit. When a flag in AppConst is on, each edit
 * first checks enabled accessibility services against a list in AppConst. On a match, the sheet
 * closes, a warning popup opens and the event is logged instead.
 */
package vn.cyrorel.mbanking.dialog.mbtoken;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telviren.idg.sdk.MiscUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.constants.LogAccessibility;
import vn.cyrorel.mbanking.dialog.DialogPopupWarning;
import vn.cyrorel.mbanking.handler.OnSingleClickListener;
import vn.cyrorel.mbanking.utility.Preference;

public class DialogBottomEdittext extends BottomSheetDialog {
    private EditText mEdtText;
    private ImageView imgClose;
    private TextView mTvTitle, mTvWarning, mTvContent;
    private BottomSheetBehavior mBottomSheetBehavior;
    private CheckBox mCkbShowPwd;
    private ScrollView mScrollView;

    /**
     * Receives accepted text; stays null until setListener is called, and accepting then does
     * nothing.
     */
    private BottomEdtListener mBottomEdtListener;
    /**
     * Assigned only by the two-argument constructor, so with the other constructors edits reach no
     * listener.
     */
    private TextChangedListener mTextChangedListener;
    private CountdownListener mCountdownListener;

    public DialogBottomEdittext(Context context) {
        super(context);
        create();
    }

    public DialogBottomEdittext(Context context, TextChangedListener textChangedListener) {
        super(context);
        mTextChangedListener = textChangedListener;
        create();
    }

    /**
     * The title is set after create() because mTvTitle is bound only there.
     */
    public DialogBottomEdittext(Context context, String title) {
        super(context);
        create();
        mTvTitle.setText(title);
    }

    /**
     * Builds a new dialog on every call; nothing is cached or reused.
     */
    public static DialogBottomEdittext getInstance(Context context) {
        return new DialogBottomEdittext(context);
    }

    public static DialogBottomEdittext getInstance(Context context, TextChangedListener textChangedListener) {
        return new DialogBottomEdittext(context, textChangedListener);
    }

    /**
     * Passes the field's text on only when MiscUtils reports a length above zero, so an empty
     * field is ignored without any warning.
     */
    private void onAccept() {
        if (MiscUtils.getTextLength(mEdtText) > 0) {
            if (mBottomEdtListener != null) {
                mBottomEdtListener.onAccepted(mEdtText.getText().toString());
            }
        }
    }

    /**
     * Invoked directly from each constructor, so every view field the setters use is bound before
     * the caller gets the object.
     */
    @Override
    public void create() {
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.dialog_bottom_edittext, null);
        setContentView(v);
        ((View) v.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mBottomSheetBehavior = BottomSheetBehavior.from((View) v.getParent());
        // Opens fully expanded instead of at peek height, and asks for the keyboard shown with the
        // window resized around it.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mScrollView = v.findViewById(R.id.v_scrollview);
        mTvTitle = v.findViewById(R.id.tv_dl_title);
        mTvWarning = v.findViewById(R.id.tv_dl_warning);
        mTvWarning.setVisibility(View.INVISIBLE);
        mEdtText = v.findViewById(R.id.edtTxt);
        mEdtText.requestFocus(); //Để show bàn phím khi mở dialog

        imgClose = findViewById(R.id.img_close);
        mTvContent = v.findViewById(R.id.tv_dl_content);
        mCkbShowPwd = v.findViewById(R.id.ckb_show_pass);
        mCkbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked switches the field to the visible-password variation; unchecked restores
                // text class plus password masking.
                if (isChecked) {
                    if (mEdtText != null) mEdtText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    if (mEdtText != null) mEdtText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the caret back at the end of the text after the input type change.
                if (mEdtText != null)
                    mEdtText.setSelection(mEdtText.length());
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Accept runs onAccept, which drops an empty field.
        v.findViewById(R.id.btn_accept).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onAccept();
            }
        });

        mEdtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the warning text; setWarning also makes the line visible, so
                // it stays shown but blank.
                setWarning("");
                // The check runs only when the flag equals "1"; Objects.equals keeps a null flag
                // from throwing.
                if (Objects.equals(AppConst.isShowAccessibilityWarning, "1")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    if (accessibilityManager.isEnabled()) {
                        // A mask of -1 sets every feedback bit, so services of all feedback types
                        // are listed; the list is fetched a second time for the loop.
                        if (!accessibilityManager.getEnabledAccessibilityServiceList(-1).isEmpty()) {
                            for (AccessibilityServiceInfo info : accessibilityManager.getEnabledAccessibilityServiceList(-1)) {
                                CharSequence name = getContext().getPackageManager().getApplicationLabel(info.getResolveInfo().serviceInfo.applicationInfo);
                                String packageName = info.getResolveInfo().serviceInfo.applicationInfo.packageName;
                                // Each service adds "Label(package),", so two services give
                                // "Reader(x.reader),Keys(y.keys)," and the trailing comma is cut
                                // below to "Reader(x.reader),Keys(y.keys)".
                                StringBuilder builder = new StringBuilder();
                                builder.append(name);
                                builder.append("(");
                                builder.append(packageName);
                                builder.append(")");
                                stringBuilder.append(builder.toString());
                                stringBuilder.append(",");
                            }
                            StringBuilder sb;
                            if (stringBuilder.toString().endsWith(",")) {
                                sb = new StringBuilder(stringBuilder.substring(0, stringBuilder.toString().length() - 1));
                            } else {
                                sb = stringBuilder;
                            }

                            // The joined string is matched against
                            // AppConst.listAppLockAccessibility; a non-null result holds the
                            // matching entries and triggers the blocking path.
                            List<String> accessibilityDetected = AppConst.containsString(AppConst.listAppLockAccessibility, sb.toString());
                            if (accessibilityDetected != null) {
                                String apps = AppConst.convertListToString(accessibilityDetected);
                                // The popup names the matched apps, and its button opens the
                                // system accessibility settings.
                                DialogPopupWarning dialog = new DialogPopupWarning(getContext(), getContext().getString(R.string.accessibility_disable_app, apps), false, view -> {
                                    openAccessibilitySettings(view);
                                });

                                // Closes this sheet first, then shows the popup in its place.
                                dismiss();
                                dialog.show();

                                // Logs the detection on the application's gPool executor. The
                                // command is pipe-separated KEY#value fields carrying the stored
                                // CIF code, the device id and the form name OTP.
                                LogAccessibility logAccessibility = new LogAccessibility(getContext(), "NULL");
                                logAccessibility.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s", Preference.getInstance(getContext()).getString(Preference.KEY_CIF_CODE), AppConst.getDeviceId(getContext()), "OTP"));
                                // Returning here skips TextChangedListener, so a blocked edit is
                                // never reported.
                                return;
                            }
                        }
                    }
                }
                // Reached when the flag is off, no service is enabled, or nothing matched.
                if (mTextChangedListener != null) {
                    mTextChangedListener.onChange(s.toString());
                }
            }

            // Starts the system accessibility settings screen from the dialog's context; the
            // clicked view is not read.
            private void openAccessibilitySettings(View mButton1) {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                getContext().startActivity(intent);
            }
        });

        mEdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions such as DONE, SEARCH or NEXT. DONE and SEARCH return
                // early through the first two checks; any other action with no event is skipped.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Returns true even when onAccept drops an empty field, so the keyboard action
                    // is consumed either way.
                    onAccept();
                    return true;
                }
                return false;
            }
        });

        // Taps outside the sheet don't cancel it; the close icon calls dismiss().
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows mTvContent and starts a countdown that ticks each second from timeRemain seconds, then
     * calls countdownListener once when it ends. The timer is not stored in a field.
     */
    public DialogBottomEdittext setCountDown(String format, int timeRemain, CountdownListener countdownListener) {
        mTvContent.setVisibility(View.VISIBLE);
        try {
            new CountDownTimer(timeRemain * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds: 59,400 ms left shows 59. The seconds
                    // are passed as a String, so format must use %s, not %d.
                    mTvContent.setText(String.format(format, millisUntilFinished / 1000 + ""));
                }

                public void onFinish() {
                    if (countdownListener != null) countdownListener.onFinished();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public DialogBottomEdittext setCountDown(String formatStart, String formatEnd, int timeRemain, CountdownListener countdownListener) {
        mTvContent.setVisibility(View.VISIBLE);
        try {
            new CountDownTimer(timeRemain * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    MessageFormat message = new MessageFormat(formatStart);
                    // With three String arguments, this call resolves to MessageFormat's static
                    // format(pattern, args...). So formatStart is the pattern, {0} takes formatEnd
                    // and {1} the seconds left: 45,000 ms gives {1} = 45.
                    String timeDisplay = message.format(formatStart, formatEnd, millisUntilFinished / 1000 + "");
                    mTvContent.setText(timeDisplay);
                }

                public void onFinish() {
                    if (countdownListener != null) countdownListener.onFinished();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Makes the content line visible, which the countdown setters also do.
     */
    public DialogBottomEdittext setContent(String content) {
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
        return this;
    }

    public DialogBottomEdittext setHint(String hint) {
        mEdtText.setHint(hint);
        return this;
    }

    /**
     * setText fires the TextWatcher, so this runs the accessibility check and notifies
     * TextChangedListener just as typing would.
     */
    @SuppressWarnings("unused")
    public DialogBottomEdittext setInputText(String inputText) {
        mEdtText.setText(inputText);
        return this;
    }

    /**
     * Either password form shows the show-password box. A bare TYPE_TEXT_VARIATION_PASSWORD is
     * rewritten with the text class so masking applies; other types leave the box as laid out.
     */
    public DialogBottomEdittext setInputType(int inputType) {
        mEdtText.setInputType(inputType);
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            mCkbShowPwd.setVisibility(View.VISIBLE);
        } else if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            mEdtText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mCkbShowPwd.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DialogBottomEdittext setListener(BottomEdtListener listener) {
        mBottomEdtListener = listener;
        return this;
    }

    /**
     * Replaces every existing filter on the field with this single length limit.
     */
    public DialogBottomEdittext setMaxLength(int maxLength) {
        mEdtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /**
     * The title also becomes the field's hint, overwriting any earlier setHint.
     */
    public DialogBottomEdittext setTitle(String title) {
        mTvTitle.setText(title);
        mEdtText.setHint(title);
        return this;
    }

    /**
     * Shows the line even for an empty string, so clearing leaves it visible but blank.
     */
    public void setWarning(String warning) {
        mTvWarning.setText(warning);
        mTvWarning.setVisibility(View.VISIBLE);
    }

    /**
     * Gets only non-empty text from the accept button or the Enter, Done or Search keys.
     */
    public interface BottomEdtListener {
        void onAccepted(String keyword);
    }

    /**
     * Gets the full field text after each edit unless the accessibility check closes the sheet.
     */
    public interface TextChangedListener {
        void onChange(String keyword);
    }

    /**
     * Called once when a countdown from setCountDown finishes.
     */
    public interface CountdownListener {
        void onFinished();
    }
}
