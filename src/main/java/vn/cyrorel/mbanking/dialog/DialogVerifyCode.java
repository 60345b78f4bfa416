/*
 * Builds and shows a one-time-code entry dialog around an OtpView and hands the entered code to an
 * OTPValidationListener. callDialog does all the setup and creates a fresh Dialog and
 * ProgressDialog on every call, so the progress helpers only work after it. The dialog cannot be
 * cancelled in the usual way, and the back key is intercepted to close it without calling the
 * listener.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.otppin.OnOtpCompletionListener;
import vn.cyrorel.mbanking.customview.otppin.OtpView;

public class DialogVerifyCode {

    private Activity mActivity;
    public Dialog mDialog = null;
    private String mPhoneNum;
    private OtpView otpView;
    private Button validateButton;

    private ProgressDialog progressBar;

    public DialogVerifyCode(Activity mActivity, String mPhoneNum) {
        this.mActivity = mActivity;
        this.mPhoneNum = mPhoneNum;
    }

    /**
     * Uses the ProgressDialog made in callDialog; before callDialog runs, progressBar is still
     * null.
     */
    private void showProgressBar(String label) {
        progressBar.setMessage(label);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.show();
    }

    private void hideProgressBar() {
        progressBar.hide();
    }

    public void callDialog(final OTPValidationListener validationListener) {
        progressBar = new ProgressDialog(mActivity);
        progressBar.setCancelable(true);
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_verify_code);
        mDialog.setCancelable(false);
        TextView content_text = mDialog.findViewById(R.id.tv_dl_content);
        otpView = mDialog.findViewById(R.id.otp_view);

        validateButton = mDialog.findViewById(R.id.validate_button);
        validateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String strOtp = otpView.getText().toString();
                // Only a code of exactly 6 characters is accepted: the listener gets it and the
                // dialog closes. Any other length leaves the dialog open and does nothing.
                if (strOtp.length() == 6) {
                    validationListener.onValidate(strOtp);
                    mDialog.dismiss();

                }

            }
        });

        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
            }
        });


        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // setCancelable(false) stops the platform's own back handling, so back is caught
                // here; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        mDialog.show();
    }
}
