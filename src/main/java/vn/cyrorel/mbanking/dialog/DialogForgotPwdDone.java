/*
 * Shows a title-less, non-cancelable confirmation message ending with an email address, and
 * reports the single OK press to a listener. The constructor builds everything, so the owner only
 * needs show and, optionally, setListener.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogForgotPwdDone {
    private ForgotPwdDoneListener mForgotPwdDoneListener;

    private Dialog mDialog = null;
    private Activity mActivity;

    public DialogForgotPwdDone(Activity context, String email) {
        mActivity = context;
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_forgot_pwd_done);
        // Back presses and outside touches can't close it, so OK or an outside call to dismiss are
        // the only ways out.
        mDialog.setCancelable(false);
        TextView tvEmailRef = mDialog.findViewById(R.id.tv_reference_email);
        // Appends a single space and the email to the localized prefix string.
        tvEmailRef.setText(mActivity.getResources().getString(R.string.REGISTER_ONLINE_STEP4_TEXT1) + " " + email);
        mDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before onOk runs; with no listener set, the press only closes the
                // dialog.
                mDialog.dismiss();
                if (mForgotPwdDoneListener != null)
                    mForgotPwdDoneListener.onOk();
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public void setListener(ForgotPwdDoneListener listener) {
        mForgotPwdDoneListener = listener;
    }

    public interface ForgotPwdDoneListener {
        void onOk();
    }
}
