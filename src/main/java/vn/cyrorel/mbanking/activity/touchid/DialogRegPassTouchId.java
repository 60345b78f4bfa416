/*
 * Collects the user's password to register fingerprint login for this device. OK checks the
 * password locally and builds a pipe-separated SET_FINGER_PRINT command with the stored CIF code
 * and session token, the device ID and an MD5 hash of the password. It sends the command through
 * RegTouchWorker on the application's thread pool and closes the dialog. The worker's callbacks
 * report the outcome: failures show alerts, a wrong password reopens this dialog with an error, an
 * invalid token sends the user to Login, and success stores the fingerprint ID and the returned
 * token. On success the ID saved is whatever setIdFinger last set, so it must be called before OK.
 */
package vn.cyrorel.mbanking.activity.touchid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogRegPassTouchId extends AlertDialog implements View.OnClickListener {
    /**
     * activity and context hold the same object; the constructor throws if it is not an Activity.
     */
    public final Activity activity;
    public EditText pwdInput;
    public RelativeLayout errorHolder;

    public String fingerId;
    public final Context context;
    /**
     * Created in onCreate unless already set, and handed to each worker; handleWithSuccess
     * dismisses it.
     */
    public DialogLoading loadingDialog;

    public DialogRegPassTouchId(Context context) {
        super(context);
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        Activity mActivity = activity;
        // Both values are read on every click, including Cancel.
        String CIFCode = Preference.getInstance(getContext()).getString(
                Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(getContext())
                .getString(Preference.KEY_TOKEN);

        switch (v.getId()) {
            case R.id.CANCEL:
                dismiss();
                break;
            case R.id.OK:
                try {
                    String pass = pwdInput.getText().toString().trim();
                    TelephonyManager tMgr = (TelephonyManager) mActivity
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    String deviceid = AppConst.getDeviceId(mActivity);
                    LogUtils.LogDebug("deviceid:" + deviceid);
                    // A rejected password returns before dismiss, so the dialog stays open and
                    // shows the error until the user types again.
                    if (!BusinessUtils.isValidPassword(pass)) {
                        setError(getContext().getResources().getString(R.string.transferConfirmDialog_txtInvalidPwd));
                        return;
                    }
                    // With CIF "123" and token "T" this gives
                    // "CMD#SET_FINGER_PRINT|CIF_NO#123|TYPE#CREATE|UUID#<device
                    // id>|FP_TOKEN#*|PWD#<hash>|DEVICE_TYPE#ANDROID|TOKEN#T". The plain password
                    // is not included, only its hash, and a null value prints as "null".
                    String web = String.format("CMD#SET_FINGER_PRINT|CIF_NO#%s|TYPE#%s|UUID#%s|FP_TOKEN#%s|PWD#%s|DEVICE_TYPE#ANDROID|TOKEN#%s",
                            CIFCode, "CREATE", deviceid, "*", MD5.toMD5(pass), token);

                    RegTouchWorker worker = new RegTouchWorker(context, null);
                    worker.setDialogLoading(loadingDialog);
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, web);
                    // The dialog closes as soon as the request starts. Results appear in separate
                    // dialogs, except that handleWithInvalidPass calls show() to bring this one
                    // back.
                    dismiss();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A loading dialog assigned to the public field before onCreate is kept; otherwise one is
        // created here.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(getContext());
        }
        // Allow the soft keyboard to show for the password field
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.popup_touchid_pass);

        errorHolder = (RelativeLayout) findViewById(R.id.holderError);
        setCanceledOnTouchOutside(false);
        pwdInput = (EditText) findViewById(R.id.txtPwd);
        // Deferred by 100 ms so the keyboard request runs after onCreate returns rather than
        // during it.
        pwdInput.postDelayed(new Runnable() {
			@Override
			public void run() {
				UiUtils.showKeyboard(activity, pwdInput);
			}
        }, 100);
        pwdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit hides a shown error, so a message from setError lasts until the next
                // keystroke.
                hideError();

            }

        });
        Button btnOK = (Button) findViewById(R.id.OK);
        Button btnCancel = (Button) findViewById(R.id.CANCEL);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

    /**
     * Needs onCreate to have run, since errorHolder is null before that.
     */
    public void setError(String error) {

        errorHolder.setVisibility(View.VISIBLE);
        TextView txtError = (TextView) errorHolder.findViewById(R.id.txtError);
        txtError.setText(error);
    }

    public void hideError() {
        errorHolder.setVisibility(View.GONE);
    }

    public void setIdFinger(String idFinger) {
        fingerId = idFinger;

    }

    /**
     * Each handler calls super first, then shows this dialog's outcome UI, using the outer context
     * and dialog.
     */
    public class RegTouchWorker extends QueryAndCheckCodeAsyncTask {

        public RegTouchWorker(Context c, String role) {
            super(c, role);

        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            // A client timeout and a generic error show the same transfer-error message.
            showAlert(context.getString(R.string.Warning), DialogRegPassTouchId.this.getContext()
                    .getString(R.string.ErrorTransfer));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showAlert(context.getString(R.string.Warning), DialogRegPassTouchId.this.getContext()
                    .getString(R.string.ErrorTransfer));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(context.getString(R.string.Warning), DialogRegPassTouchId.this.getContext()
                    .getString(R.string.ErrorTimeoutServer));
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(
                    context.getResources().getString(
                            R.string.dialogTitle_warning),
                    context.getResources().getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithInvalidPass() {
            super.handleWithInvalidPass();
            // The error is set before show(), so the dialog reappears with the message visible.
            // onCreate does not run again, so errorHolder keeps its view.
            DialogRegPassTouchId.this.setError(DialogRegPassTouchId.this.getContext().getResources().getString(R.string.forgot_pwd_confirm_error));
            DialogRegPassTouchId.this.show();

        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Only this handler dismisses the loading dialog here.
            loadingDialog.dismiss();
            DialogMessage dialog = new DialogMessage(context, context.getString(R.string.app_name), context.getString(R.string.TOUCHID_CONFIRM_SUCCESS_CONTENT),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            dialog.show();
            // response comes from the parent task. Here FP_TOKEN is the server's reply, which
            // replaces the "*" sent in the request.
            String FPToken = response.getValue("FP_TOKEN");
            Preference pref = Preference.getInstance(activity);
            // "1" marks the registration, and KEY_TOUCH_ID receives fingerId, which is null if
            // setIdFinger was never called.
            pref.setString("KEY_REG_TOUCH_ID", "1");
            pref.setString("KEY_TOUCH_ID", fingerId);
            pref.setString(Preference.KEY_TOUCH_TOKEN, FPToken);

        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();

            DialogMessage dialog = new DialogMessage(context, "ACME", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, Login.class);
                            // CLEAR_TASK with NEW_TASK drops the current back stack so Login
                            // starts alone. The cast below requires the context to be a
                            // BaseActivity.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            ((BaseActivity) context).finish();

                        }
                    });
            dialog.show();
        }
    }

}
