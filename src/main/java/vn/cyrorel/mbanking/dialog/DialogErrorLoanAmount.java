/*
 * Error dialog with one message in Vietnamese or English, picked from the stored language setting,
 * and a close view that dismisses it and notifies callbacks. The message comes from
 * system_error_message, from the TIMEOUT and "500" constructor codes, or from the caller with a
 * null fallback. Clicking the close view runs clickListener and then the DialogMessage listener's
 * okClick, while the back key runs okClick only. Touches outside the dialog are ignored, so the
 * user closes it only through the close view or the back key.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

public class DialogErrorLoanAmount extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public LinearLayout btnClose;
    public String errorMssgEn;
    public String errorMssgVn;
    public TextView txtViewErrorMessage;
    /**
     * Set through setListener. Its okClick runs on a close-view click and on the back key.
     */
    private DialogMessage.DialogMessageListener mDialogMessageListener;

    public interface DialogMessageListener {
        void okClick();
    }

    public void setListener(DialogMessage.DialogMessageListener listener) {
        this.mDialogMessageListener = listener;
    }

    public DialogErrorLoanAmount(Activity activity) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
    }


    /**
     * Only "TIMEOUT" and "500" choose a message. Any other code leaves both messages null, so the
     * text view is given null. errorMssgTimeOut must not be null, since equals is called on it.
     */
    public DialogErrorLoanAmount(Activity activity, String errorMssgTimeOut) {
        super(activity);

        this.activity = activity;
        if(errorMssgTimeOut.equals("TIMEOUT")) {
            this.errorMssgEn = activity.getResources().getString(R.string.please_check_your_connection);
            this.errorMssgVn = activity.getResources().getString(R.string.please_check_your_connection);

        } else if(errorMssgTimeOut.equals("500")) {
            this.errorMssgEn = activity.getResources().getString(R.string.system_error_message_five_hundred);
            this.errorMssgVn = activity.getResources().getString(R.string.system_error_message_five_hundred);
        }

    }

    /**
     * The Context forms leave activity null.
     */
    public DialogErrorLoanAmount(Context context) {
        super(context);
        this.errorMssgEn = context.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = context.getResources().getString(R.string.system_error_message);
    }


    public DialogErrorLoanAmount(Context context, String errorMssgTimeOut) {
        super(context);

        if(errorMssgTimeOut.equals("TIMEOUT")) {
            this.errorMssgEn = context.getResources().getString(R.string.please_check_your_connection);
            this.errorMssgVn = context.getResources().getString(R.string.please_check_your_connection);
        } else if(errorMssgTimeOut.equals("500")) {
            this.errorMssgEn = context.getResources().getString(R.string.system_error_message_five_hundred);
            this.errorMssgVn = context.getResources().getString(R.string.system_error_message_five_hundred);
        }
    }

    /**
     * Unlike DialogError, only null falls back to system_error_message; an empty string is shown
     * as it is.
     */
    public DialogErrorLoanAmount(Activity activity, String errorMssgEn, String errorMssgVn, View.OnClickListener listener) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = errorMssgEn;
        this.errorMssgVn = errorMssgVn;
        this.clickListener = listener;
        if (this.errorMssgEn == null) {
            this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        }

        if (this.errorMssgVn == null) {
            this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
        }
    }

    public DialogErrorLoanAmount(Context activity, String errorMssgEn, String errorMssgVn, View.OnClickListener listener) {
        super(activity);
        this.errorMssgEn = errorMssgEn;
        this.errorMssgVn = errorMssgVn;
        this.clickListener = listener;
        if (this.errorMssgEn == null) {
            this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        }

        if (this.errorMssgVn == null) {
            this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
        }
    }

    /**
     * Set only by the four-argument constructors. When set, it runs on every click this dialog
     * handles.
     */
    public View.OnClickListener clickListener;

    /**
     * Dismisses first, then calls clickListener, then calls okClick when the clicked view is the
     * close view. Since only that view uses this listener, a close click fires both callbacks.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        if (v.getId() == R.id.btnClose) {
            if (mDialogMessageListener !=null)
                mDialogMessageListener.okClick();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error_loan_amount);
        window = this.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);

        txtViewErrorMessage = (TextView) findViewById(R.id.txtViewErrorMessage);

        String languageEncode = Preference.getInstance(getContext())
                .getString(Preference.KEY_SETTING_LANG);
        // "vi" in any letter case picks errorMssgVn; anything else picks errorMssgEn.
        if(languageEncode.equalsIgnoreCase("vi")){
            txtViewErrorMessage.setText(errorMssgVn);
        } else {
            txtViewErrorMessage.setText(errorMssgEn);
        }

        btnClose = (LinearLayout) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mDialogMessageListener !=null)
                    mDialogMessageListener.okClick();
                dismiss();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
