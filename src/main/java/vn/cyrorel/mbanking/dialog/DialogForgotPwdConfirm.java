/*
 * Wraps a plain title-less Dialog that shows a phone number, a pass number and an account number
 * for confirmation, and collects an OTP code typed by the user. The constructor builds and wires
 * the whole view, so show can be called right away. setListener may come before or after show,
 * because the buttons read the listener only when clicked. OK dismisses and passes the entered
 * text to onOk; Cancel dismisses and calls onCancel.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogForgotPwdConfirm {
    private ForgotPwdConfirmListener mForgotPwdConfirmListener;

    private Dialog mDialog = null;
    private Activity mActivity;
    private EditText mEdtOtpCode;

    public DialogForgotPwdConfirm(Activity context, String phoneNo, String passNo, String accountNo) {
        mActivity = context;
        mDialog = new Dialog(mActivity);
        // requestWindowFeature must run before setContentView; the platform rejects window
        // features requested after content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_forgot_pwd_confirm);

        TextView txtPhoneNo = mDialog.findViewById(R.id.txtPhoneNo);
        txtPhoneNo.setText(phoneNo);
        TextView txtPassNo = mDialog.findViewById(R.id.txtPassNo);
        txtPassNo.setText(passNo);
        TextView txtAccountNo = mDialog.findViewById(R.id.txtAccountNo);
        txtAccountNo.setText(accountNo);
        mEdtOtpCode = mDialog.findViewById(R.id.txtOtpCode);
        mDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mForgotPwdConfirmListener != null)
                    mForgotPwdConfirmListener.onCancel();
            }
        });
        mDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the listener gets the OTP field text exactly
                // as typed, possibly empty; no checking happens here.
                mDialog.dismiss();
                if (mForgotPwdConfirmListener != null)
                    mForgotPwdConfirmListener.onOk(mEdtOtpCode.getText().toString());
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public void setListener(ForgotPwdConfirmListener listener) {
        mForgotPwdConfirmListener = listener;
    }

    /**
     * Callbacks for the two buttons; onOk receives the raw OTP field text.
     */
    public interface ForgotPwdConfirmListener {
        void onOk(String otpCode);

        void onCancel();
    }
}
