/*
 * Drives the third online-registration step. It sends a CONFIRM_REGISTER_MGOLD command with the
 * customer's CIF, password, mobile number and stored token. On a successful reply it collects a
 * confirmation code and passes it to the RegisterOnlineStep3 screen through onRegisterMobile. The
 * screen is the state shared by every part, and ConfirmRegisterWork reaches it and the
 * confirmation-dialog field through the static accessors. Depending on the screen's auth method,
 * the code is either typed into a bottom dialog with a 120-second countdown or obtained from the
 * GetSHBTokenFlow token flow.
 */
package vn.cyrorel.mbanking.controller.registeronline;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.telviren.idg.sdk.EncodingHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.registeronline.RegisterOnlineStep3;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.HttpUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class RegisterOnlineStep3Controller {
    /**
     * Screen that supplies the progress dialog, resources and auth method used throughout; it is
     * set once in the constructor.
     */
    private RegisterOnlineStep3 mRegisterOnlineStep3;
    /**
     * Assigned in handleWithSuccess only for auth methods 2 and 3, so it stays null before a
     * successful reply and for other methods.
     */
    private DialogBottomEdittext mOPTConfirmDlg;

    public RegisterOnlineStep3Controller(RegisterOnlineStep3 step3) {
        mRegisterOnlineStep3 = step3;
    }

    /**
     * Shows the progress dialog before sending; it is dismissed when the reply arrives, whatever
     * it is. Any exception is only logged.
     */
    public void requesttOTP(String ccyCd, String mobileNum, String cifNo, String pwd) {
        try {
            mRegisterOnlineStep3.getProgressbarDialog().show();

            // The mobile number is saved before the request is sent, so it stays stored even when
            // the request later fails.
            Preference.getInstance(mRegisterOnlineStep3).setString("KEY_REG_ONLINE_MOBILE_NO", mobileNum);
            String mToken = BusinessUtils.getToken(mRegisterOnlineStep3);
            // The command is a pipe-separated list of KEY#value pairs read by the server, and the
            // task receives an empty xml name.
            new ConfirmRegisterWork(mRegisterOnlineStep3, "").executeOnExecutor(
                    SHBApplication.getInstance().gPool,
                    String.format("CMD#CONFIRM_REGISTER_MGOLD|CIF_NO#%s|PWD#%s|MOBILE_NO_REGISTER#%s|TOKEN#%s", cifNo, pwd, mobileNum, mToken));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // for anonymous class
    public static RegisterOnlineStep3 getRegisterOnlineStep3(RegisterOnlineStep3Controller controller) {
        return controller.mRegisterOnlineStep3;
    }

    public static DialogBottomEdittext getOPTConfirmDlg(RegisterOnlineStep3Controller controller) {
        return controller.mOPTConfirmDlg;
    }

    public static void setOPTConfirmDlg(RegisterOnlineStep3Controller controller, DialogBottomEdittext optConfirmDlg) {
        controller.mOPTConfirmDlg = optConfirmDlg;
    }

    // Async Task
    public class ConfirmRegisterWork extends QueryAndCheckCodeAsyncTask {

        public ConfirmRegisterWork(Context context, String xml_name) {
            super(context, xml_name);
        }

        @Override
        public final void onPostExecute(String result) {
            // Dismissing before the base processing closes the progress dialog for every reply,
            // including E90 and errors.
            getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getProgressbarDialog().dismiss();
            super.onPostExecute(result);
            // E90 shows an extra already-registered warning after the base class has processed the
            // result.
            if (message.isHasKey("ERR_CODE") && message.getValue("ERR_CODE").equals("E90")) {
                showAlert(getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R
                                .string.dialogTitle_warning),
                        getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R.string.REGISTER_ONLINE_STEP2_TEXT_REGISTERED));
            }
        }

        @Override
        public void handleWithErr() {
            // Shows the same general error text whatever the error code is, and unlike the other
            // handlers it does not call the base method first; the click listener is empty.
            new DialogMessage(context, getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R
                    .string.dialogTitle_warning), getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources()
                    .getString(R.string.REGISTER_ONLINE_STEP2_TEXT_ERR_GENERAL), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }

        @Override
        public void handleWithNoConnection() {
            // Base handling runs first, then the no-Wi-Fi warning is shown.
            super.handleWithNoConnection();
            new DialogMessage(context, getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources()
                    .getString(R.string.dialogTitle_warning), getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources()
                    .getString(R.string.alert_NoWifi), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            // The progress dialog is also dismissed here, after the base success handling.
            getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getProgressbarDialog().dismiss();
            // TRAN_ID and REQUEST_ID are passed back with the code, MOBILE_NO or SMS_CODE fill the
            // countdown text, and CHALLENGE_CODE starts the token flow.
            final String tranId = message.getValue("TRAN_ID");
            final String smsCode = message.getValue("SMS_CODE");
            final String colectMobileNumber = message.getValue("MOBILE_NO");
            final String challenge = message.getValue("CHALLENGE_CODE");
            final String requestId = message.getValue("REQUEST_ID");
            String vSmsCode = EncodingHelpers.concatStrings("smsCode - ", smsCode);
            Toast.makeText(context, vSmsCode, Toast.LENGTH_LONG).show();
            String mobileNumber = HttpUtils.getValueFromRequest(request, "MOBILE_NO_REGISTER");

            // Auth methods 2 and 4 get the SMS hint and the reply's mobile number as countdown
            // text; every other method gets the e-secure hint and the SMS code.
            String hintText = "";
            if (getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getAuthMethod().equals("2") ||
                    getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getAuthMethod().equals("4")) {
                hintText = getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R.string.mobile_token_verify_sms_code2);
            } else {
                hintText = getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R.string.mobile_token_verify_esecure);
            }

            final String textMsg = getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getAuthMethod().equals("2") || getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getAuthMethod().equals("4") ? colectMobileNumber : smsCode;
            // Only methods 2 and 3 type the code into the dialog, and all others, 4 included, take
            // it from the token flow. Traced: method 2 gives the SMS hint with the mobile number
            // in the dialog; method 3 gives the e-secure hint with the SMS code in the dialog;
            // method 4 goes to the token flow, so its hint and text go unused.
            if (getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getAuthMethod().equals("2") ||
                    getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getAuthMethod().equals("3")) {
                // The dialog is stored in the controller field before it is configured so that the
                // countdown callback can reach it again through the accessor; input is capped at 6
                // characters.
                setOPTConfirmDlg(RegisterOnlineStep3Controller.this, DialogBottomEdittext.getInstance(getRegisterOnlineStep3(RegisterOnlineStep3Controller.this)));
                getOPTConfirmDlg(RegisterOnlineStep3Controller.this).setTitle(getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R.string.transferConfirmDialog_txtTitle))
                        .setHint(getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources().getString(R.string.REGISTER_ONLINE_STEP3_TEXT_PWD_HINT))
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setMaxLength(6)
                        .setCountDown(hintText, textMsg, 120, new DialogBottomEdittext.CountdownListener() {
                            @Override
                            public void onFinished() {
                                // When the countdown ends the dialog only closes; onRegisterMobile
                                // is not called on this path.
                                getOPTConfirmDlg(RegisterOnlineStep3Controller.this).dismiss();
                            }
                        })
                        .setListener(new DialogBottomEdittext.BottomEdtListener() {
                            @Override
                            public void onAccepted(String input) {
                                // The typed code is sent together with the transaction and request
                                // ids from this same reply.
                                getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).onRegisterMobile(tranId, requestId, input);
                            }
                        })
                        .show();
            } else {
                // The token flow runs in INSIDE mode with the reply's challenge, and the token it
                // returns takes the place of a typed code; stepId is not used.
                GetSHBTokenFlow.getInstance(getRegisterOnlineStep3(RegisterOnlineStep3Controller.this), "INSIDE")
                        .setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {

                            @Override
                            public void onFinish(String stepId, String token) {
                                getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).onRegisterMobile(tranId, requestId, token);
                            }
                        }).onStart(challenge);
            }

        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            // Timeout reuses the no-connection text alert_NoConnect after the base timeout
            // handling.
            new DialogMessage(context, getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources()
                    .getString(R.string.dialogTitle_warning), getRegisterOnlineStep3(RegisterOnlineStep3Controller.this).getResources()
                    .getString(R.string.alert_NoConnect), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();

        }

    }

    /**
     * Callback contract for the mobile-registration result: success(), or error() with an error
     * code and message.
     */
    public interface RegisterMobileListener {
        void success();

        void error(String errCode, String mess);
    }
}
