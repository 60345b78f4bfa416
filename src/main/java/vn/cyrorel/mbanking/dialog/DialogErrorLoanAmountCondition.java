/*
 * Error dialog with the same close and language handling as DialogErrorLoanAmount, built on the
 * same dialog_error_loan_amount layout, with tvContinue set to text_continue. The close view
 * dismisses the dialog, runs clickListener, then runs the DialogMessage listener's okClick. The
 * back key runs okClick and dismisses, and touches outside the dialog are ignored. Messages
 * default to system_error_message, and the four-argument forms replace only null arguments with
 * it, so an empty string is shown as empty text.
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

public class DialogErrorLoanAmountCondition extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public LinearLayout btnClose;
    public String errorMssgEn;
    public String errorMssgVn;
    public TextView txtViewErrorMessage;
    public TextView tvContinue;
    /**
     * Set through setListener. Its okClick runs on a close-view click and on the back key.
     */
    private DialogMessage.DialogMessageListener mDialogMessageListener;
    public String content;

    public interface DialogMessageListener {
        void okClick();
    }

    public void setListener(DialogMessage.DialogMessageListener listener) {
        this.mDialogMessageListener = listener;
    }

    public DialogErrorLoanAmountCondition(Activity activity) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
    }

    /**
     * Leaves activity null, as the four-argument Context form does too.
     */
    public DialogErrorLoanAmountCondition(Context context) {
        super(context);
        this.errorMssgEn = context.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = context.getResources().getString(R.string.system_error_message);
    }

    public DialogErrorLoanAmountCondition(Activity activity, String errorMssgEn, String errorMssgVn, View.OnClickListener listener) {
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

    public DialogErrorLoanAmountCondition(Context activity, String errorMssgEn, String errorMssgVn, View.OnClickListener listener) {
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
     * Set only by the four-argument constructors.
     */
    public View.OnClickListener clickListener;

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
        // Outside touches are ignored, so closing goes through the close view or the back key.
        this.setCanceledOnTouchOutside(false);

        tvContinue = (TextView) findViewById(R.id.tvContinue);
        txtViewErrorMessage = (TextView) findViewById(R.id.txtViewErrorMessage);

        String languageEncode = Preference.getInstance(getContext())
                .getString(Preference.KEY_SETTING_LANG);
        // "vi" in any letter case picks errorMssgVn; any other stored value picks errorMssgEn.
        if(languageEncode.equalsIgnoreCase("vi")){
            txtViewErrorMessage.setText(errorMssgVn);
        } else {
            txtViewErrorMessage.setText(errorMssgEn);
        }

        // Replaces whatever text the shared layout gives tvContinue, so this dialog shows
        // text_continue.
        tvContinue.setText(getContext().getString(R.string.text_continue));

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
