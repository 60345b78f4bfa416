/*
 * Starts the password-reset flow without a server call: changePWdVerify passes the phone, pass and
 * account numbers to ForgotPwdConfirmActivity as extras and finishes the current activity.
 * ChangePwdVerifyWorker handles a CHANGE_PWD_VERIFY reply by dismissing the progress dialog and
 * alerting when offline. It shows an error dialog for any code other than "00" and does nothing on
 * success.
 */
package vn.cyrorel.mbanking.controller.account;

import android.content.Context;
import android.content.Intent;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.account.ForgotPwdActivity;
import vn.cyrorel.mbanking.activity.account.ForgotPwdConfirmActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class ForgotPwdController {
    private final ForgotPwdActivity mForgotPwdActivity;

    private String mPhoneNum = "", mPassNo = "", mAccountNum = "";

    public ForgotPwdController(ForgotPwdActivity forgotPwdActivity) {
        this.mForgotPwdActivity = forgotPwdActivity;
    }

    /**
     * The values are forwarded exactly as given, and the extra keys PHONE_NUM, PASS_NO and
     * ACCOUNT_NUM must match what the confirm activity reads.
     */
    public void changePWdVerify(String phoneNum, String passNo, String accountNum) {
        Intent goForgotPwdConfirm = new Intent(mForgotPwdActivity, ForgotPwdConfirmActivity.class);
        goForgotPwdConfirm.putExtra("PHONE_NUM", phoneNum);
        goForgotPwdConfirm.putExtra("PASS_NO", passNo);
        goForgotPwdConfirm.putExtra("ACCOUNT_NUM", accountNum);
        mForgotPwdActivity.startActivity(goForgotPwdConfirm);
        // Finishing here removes the entry screen from the back stack.
        mForgotPwdActivity.finish();
    }

    public class ChangePwdVerifyWorker extends QueryAsyncTask {
        public ChangePwdVerifyWorker(Context context, String recivedMsg) {
            super(context, recivedMsg, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object result) {
            final Context _context = this.context;

            super.onPostExecute(result);
            // Dismissed before the network and result checks, so it closes on every path.
            mForgotPwdActivity.getProgressbarDialog().dismiss();
            boolean networkAvailable = UiUtils.isNetworkAvailable(_context);
            if (!networkAvailable) {
                DialogMessage dl = new DialogMessage(_context, mForgotPwdActivity.getResources().getString(R.string.dialogTitle_warning), mForgotPwdActivity.getResources().getString(R.string.alert_NoConnect), null);
                dl.show();
            } else {
                if (result != null) {
                    message.putToHash((String) result);
                    String err = message.getValue("ERR_CODE");
                    // A successful "00" reply produces no dialog and no navigation.
                    if (!err.equals("00")) {
                        DialogMessage dl = new DialogMessage(_context, mForgotPwdActivity.getResources().getString(R.string.change_pass_txtDialogTitle), mForgotPwdActivity.getResources().getString(R.string.forgot_pwd_error), null);
                        dl.show();
                    }
                }
            }
        }
    }
}
