/*
 * Runs the mobile-token activation sequence through a chain of dialogs. The user enters a password
 * when the position is "INSIDE", or a phone number for any other position, and that input is sent
 * as a GET_ACTIVATION_CODE request. When the reply's ERR_CODE is "00", a six-digit access-code
 * dialog with a countdown opens, and the entered code activates the token through the token SDK. A
 * six-digit PIN is then stored in the SDK and reported with ACTIVE_OTP_DONE, and the listener's
 * onSuccess fires when the final dialog closes. The dialogs, the phone number and pinEntered are
 * shared across these asynchronous callbacks, so onStart must run first to create mInputDialog.
 */
package vn.cyrorel.mbanking.flow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;

import com.google.gson.Gson;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.smartotp.SendSmsSOTPActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenManagementActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTransactionDone;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTransactionWarning;
import vn.cyrorel.mbanking.service.MKService.MKDoActiveService;
import vn.cyrorel.mbanking.service.MKService.MKGetTokenUserService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SHBTokenRenewPinFlow {
    /**
     * Length passed to the access-code dialog's countdown; when the countdown ends, that dialog is
     * dismissed and the access code can no longer be entered.
     */
    private static final int ACCESS_CODE_EXPTIME = 120;
    /**
     * Action values compared against mAction after the PIN is stored to pick the success message;
     * any other action keeps the activation message.
     */
    public static final String ACTIVE_REGISTER = "REGISTER";
    public static final String ACTIVE_RENEW_PIN = "RENEW_PIN";
    private ISHBTokenRenewPinFlow mISHBTokenRenewPinFlow;
    private Context mContext;
    /**
     * Compared with "INSIDE" throughout: that value selects the password path, and every other
     * value selects the phone-number path.
     */
    private String mCurrentPosition;
    private DialogBottomEdittext mInputDialog;
    private DialogPinEntry mPushAccessCodeDialog;
    private ProgressbarDialog mProgressbarDialog;

    /**
     * Optional text to prefill the input dialog; the empty default means no prefill.
     */
    private String mInputValue = "";
    private String mAction = "";
    /**
     * Set only on the phone-number path, then reused for the SMS screen on ERR_CODE 76 and for the
     * ACTIVE_OTP_DONE request.
     */
    private String phoneNumber = "";
    /**
     * Cleared at the start of setNewPIN and set true only after the PIN is stored; the PIN
     * dialog's dismiss listener reads it to decide whether to delete tokens.
     */
    public boolean pinEntered = false;
    public SHBTokenRenewPinFlow(Context context, String position ) {
        mContext = context;
        mCurrentPosition = position;
        // One progress dialog is created per flow and reused by both the activation-code request
        // and the SDK activation call.
        mProgressbarDialog = new ProgressbarDialog(context);
    }
    /**
     * Builds a fresh flow on every call, so no dialog or state is shared between instances.
     */
    public static SHBTokenRenewPinFlow getInstance(Context context, String position) {
        return new SHBTokenRenewPinFlow(context, position);
    }
    /**
     * Returns this so the value and listener can be chained before onStart.
     */
    public SHBTokenRenewPinFlow setInputValue(String inp) {
        this.mInputValue = inp;
        return this;
    }
    public SHBTokenRenewPinFlow setListener(ISHBTokenRenewPinFlow listener) {
        this.mISHBTokenRenewPinFlow = listener;
        return this;
    }
    /**
     * Any exception while building or showing the dialog is only printed, so the flow simply does
     * not start.
     */
    public void onStart(String action) {
        mAction = action;
        try {
            mInputDialog = DialogBottomEdittext.getInstance(mContext);
            if (mCurrentPosition.equals("INSIDE")) {
                mInputDialog.setTitle(mContext.getResources().getString(R.string.mobile_token_input_pwd));
                // The class and variation flags are OR-ed so the password is masked.
                mInputDialog.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                mInputDialog.setTitle(mContext.getResources().getString(R.string.mobile_token_input_phonenum));
                // Phone input is capped at 10 characters; the password path sets no length limit.
                mInputDialog.setMaxLength(10);
            }

            // Only a non-empty value is copied in, so the dialog opens blank by default.
            if (mInputValue.length() > 0) {
                mInputDialog.setInputText(mInputValue);
            }
            mInputDialog.setListener(new DialogBottomEdittext.BottomEdtListener() {
                @Override
                public void onAccepted(String inputVal) {
                    // Each acceptance sends a new request; the dialog stays open until a "00"
                    // reply, so rejected input can be corrected and resent.
                    getActiveCode(inputVal);
                }
            });
            mInputDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void getActiveCode(String inputValue) {

        try {
            // The progress dialog is shown here and is dismissed at the start of the worker's
            // onPostExecute.
            QueryAsyncTask queryAsyncTask = new GetActiveCodeWorker(mContext, "");
            mProgressbarDialog.show();
            if (mCurrentPosition.equals("INSIDE")) {
                String cifCode = BusinessUtils.getCifCode(mContext);
                String tokenId = BusinessUtils.getToken(mContext);
                // Sends NOTCHANGE when the saved auth method is already the mobile token,
                // otherwise CHANGE.
                String option = BusinessUtils.getAuthMethod(mContext) == AppConst.AUTH_METHOD_MTOKEN ? "NOTCHANGE" : "CHANGE";
                // The request is pipe-separated KEY#value pairs; on this path MOBILE_NO is empty
                // and the password is sent only as its MD5 hash.
                queryAsyncTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                        String.format("CMD#GET_ACTIVATION_CODE|CIF_NO#%s|TOKEN#%s|OPTION#%s|POSITION#%s|MOBILE_NO#%s|PWD#%s"
                        , cifCode
                        , tokenId
                        , option
                        , mCurrentPosition
                        , ""
                        , MD5.toMD5(inputValue)));
            } else {
                // Kept for later steps, because the reply does not return the number.
                phoneNumber = inputValue;
                // The phone path sends no CIF, token or password and always uses NOTCHANGE.
                queryAsyncTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                        String.format("CMD#GET_ACTIVATION_CODE|CIF_NO#%s|TOKEN#%s|OPTION#%s|POSITION#%s|MOBILE_NO#%s|PWD#%s"
                                , ""
                                , ""
                                , "NOTCHANGE"
                                , mCurrentPosition
                                , inputValue
                                , ""));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inner class, so the reply handler can reach the outer flow's dialogs, position and phone
     * number.
     */
    public class GetActiveCodeWorker extends QueryAsyncTask {

        public GetActiveCodeWorker(Context context, String message) {
            super(context, message, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("GetActiveCodeWorker.s = ".concat(String.valueOf(result)));
            // Dismissed before any check, so every return path below hides the progress dialog.
            mProgressbarDialog.dismiss();
            // Without a network connection, only a warning is shown and the reply is ignored,
            // whatever its content.
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning), context.getResources().getString(R.string.alert_NoConnect), null).show();
                return;
            }
            // An empty reply stops the flow silently and leaves the input dialog open.
            if (TextUtils.isEmpty(result)) return;

            // Loads the reply into responseData; each branch below then reads its fields by key,
            // with ERR_CODE choosing the branch.
            responseData.putToHash(result);
            if (responseData.getValue("ERR_CODE").equals("00")) {
                // close the password / phone number input dialog
                mInputDialog.dismiss();
                mProgressbarDialog.dismiss();
                String authMethod = responseData.getValue("AUTH_METHOD");
                // AUTH_METHOD is saved only when it is numeric, so a missing or non-numeric value
                // leaves the stored method unchanged.
                if (Utils.isNumber(authMethod)) {
                    Preference.getInstance(context).setInt(Preference.KEY_AUTH_METHOD, Integer.parseInt(authMethod));
                }

                if (responseData.getValue("EMAIL") != null) {
                    Preference.getInstance(context).setString(Preference.KEY_EMAIL, responseData.getValue("EMAIL"));
                }

                // show enter access code
                mPushAccessCodeDialog = DialogPinEntry.getInstance(context);
                // The access code is six characters long.
                mPushAccessCodeDialog.setDataViewStandard(context.getResources().getString(R.string.login_btn_active_hint), "", 6);
                mPushAccessCodeDialog.setCountDown(context.getResources().getString(R.string.mobile_token_verify_sms_code), ACCESS_CODE_EXPTIME);
                mPushAccessCodeDialog.setListener(new DialogPinEntry.PinEntryListener() {
                    @Override
                    public void onPinEntered(int inputType, final String value) {
                        // The entered access code goes straight to setNewPIN, which performs the
                        // SDK activation.
                        setNewPIN(value);
                    }

                    @Override
                    public void onCountDownFinished() {
                        // When the countdown ends the dialog closes, and the user has to start the
                        // flow again.
                        mPushAccessCodeDialog.dismiss();
                    }
                });
                mPushAccessCodeDialog.show();


            } else if (responseData.getValue("ERR_CODE").equals("11") || responseData.getValue("ERR_CODE").equals("97")) {
                // For ERR_CODE 11 or 97, the input dialog stays open with a warning chosen by
                // position, and the listener's onError is notified.
                String warning = "";
                if (mCurrentPosition.equals("INSIDE")) {
                    warning = context.getResources().getString(R.string.mobile_token_err_access_pwd_incorect);
                } else {
                    warning = context.getResources().getString(R.string.mobile_token_err_access_phonenum_incorect);
                }
                mInputDialog.setWarning(warning);
                if (mISHBTokenRenewPinFlow != null) {
                    mISHBTokenRenewPinFlow.onError();
                }
            } else if (responseData.getValue("ERR_CODE").equals("98")) {
                // For ERR_CODE 98, a not-registered warning is shown and the input dialog is left
                // open.
                mProgressbarDialog.dismiss();
                DialogTransactionWarning.getInstance(context).setData(context.getResources().getString(R.string.mobile_token_not_register_tittle),
                        context.getResources().getString(R.string.mobile_token_not_register_content))
                        .show();
            } else if (responseData.getValue("ERR_CODE").equals("76")) {
                // For ERR_CODE 76, the SMS activation screen opens with the saved mobile number on
                // the INSIDE path or the typed number otherwise; this local variable shadows the
                // field, so the field is read through the outer-class reference.
                String phoneNumber = "";
                if (mCurrentPosition.equals("INSIDE")) {
                    phoneNumber = BusinessUtils.getMobile(context);
                } else {
                    phoneNumber = SHBTokenRenewPinFlow.this.phoneNumber;
                }
                Intent intent = new Intent(context, SendSmsSOTPActivity.class);
                intent.putExtra("PHONE_NUMBER", phoneNumber);
                context.startActivity(intent);
            } else {
                // For any other code, a description starting with "RESPONSECODE:" adds the part
                // between the first and second colon to the warning; for example, "RESPONSECODE:X"
                // adds "X".
                String sysWarning = "";
                String errDesc = responseData.getValue("ERR_DESC");
                if (errDesc != null && errDesc.startsWith("RESPONSECODE:")) {
                    sysWarning = errDesc.split(":")[1];
                    System.out.println("sysWarning = ".concat(String.valueOf(sysWarning)));
                }
                mProgressbarDialog.dismiss();
                DialogTransactionWarning.getInstance(context).setData(context.getResources().getString(R.string.mobile_token_not_register_tittle),
                        context.getResources().getString(R.string.mobile_token_not_register_content) + "\n" + sysWarning)
                        .show();
            }
        }
    }
    /**
     * Used for ACTIVE_OTP_DONE. Its reply is only logged, so the flow never waits on it or reacts
     * to it.
     */
    public class SendActiveDone extends QueryAsyncTask {

        public SendActiveDone(Context context, String message) {
            super(context, message, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("SendActiveDone.s = ".concat(String.valueOf(result)));
        }

    }
    private void setNewPIN(final String pin) {
        pinEntered = false;
        mProgressbarDialog.show();
        // Existing tokens are deleted before the activation call is made, whatever that call later
        // returns.
        SdkNative.getInstance().deleteAllExistingTokens();
        // activate the mobile token with the access code
        MKDoActiveService.doActiveCodeBuilder(pin).execute(new MKReceiver() {
            @Override
            public void onReceiver(String result) {
                // The SDK replies with a string code; the progress dialog is dismissed for every
                // code.
                mProgressbarDialog.dismiss();
                switch (result) {
                    // On "0", the access-code dialog closes, the token users are fetched, and the
                    // PIN dialog opens.
                    case "0": { // success
                        mPushAccessCodeDialog.dismiss();
                        // Get list of generated tokens
                        MKGetTokenUserService.getInstance().execute(new MKReceiver() {
                            @Override
                            public void onReceiver(String result) {
                                try {
                                    Gson gson = new Gson();
                                    // The reply is parsed as a JSON array, and the first user's ID
                                    // is saved under the outside-active key whatever the position;
                                    // parse errors are printed and ignored.
                                    MKGetTokenUserService.TokenUser[] tokenUsers = gson.fromJson(result, MKGetTokenUserService.TokenUser[].class);
                                    if (tokenUsers != null && tokenUsers.length > 0) {
                                        Preference.getInstance(mContext).setString(Preference.KEY_USER_ACTIVE_TOKEN_OUTSIDE, tokenUsers[0].getUserID());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // show enter 6 digits PIN
                        final DialogPinEntry inputDialog = DialogPinEntry.getInstance(mContext);
                        // The new PIN must be six digits.
                        inputDialog.setDataViewGuide(mContext.getResources().getString(R.string.mobile_token_pin_title), mContext.getResources().getString(R.string.mobile_token_pin_guide), 6);
                        inputDialog.setEnableTwoStep(true);
                        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // If the PIN dialog closes before a PIN is stored, the
                                // just-activated tokens are deleted, and the management activity
                                // is finished when it is the context.
                                if (!pinEntered) {
                                    SdkNative.getInstance().deleteAllExistingTokens();
                                    if (mContext instanceof MobileTokenManagementActivity) {
                                        ((MobileTokenManagementActivity) mContext).finish();
                                    }
                                }
                            }
                        });

                        inputDialog.setListener(new DialogPinEntry.PinEntryListener() {
                            @Override
                            public void onPinEntered(int inputType, String value) {
                                // The mobile number sent is the saved one on the INSIDE path or
                                // the typed one otherwise; the request is fired without waiting
                                // for its reply.
                                QueryAsyncTask queryAsyncTask = new SendActiveDone(mContext, "");
                                if (mCurrentPosition.equals("INSIDE")) {
                                    queryAsyncTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                                            String.format("CMD#ACTIVE_OTP_DONE|MOBILE#%s"
                                                    , BusinessUtils.getMobile(mContext)));
                                } else {
                                    queryAsyncTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                                            String.format("CMD#ACTIVE_OTP_DONE|MOBILE#%s"
                                                    , phoneNumber));
                                }
                                // Store the PIN in the token SDK
                                SdkNative.getInstance().setPin(value);
                                // This is set before inputDialog.dismiss() so that the dismiss
                                // listener sees a stored PIN and keeps the tokens.
                                pinEntered = true;
                                inputDialog.dismiss();

                                // Serves as the default; the switch below replaces it only for
                                // RENEW_PIN.
                                String message = mContext.getResources().getString(R.string.mobile_token_active_successful);
                                switch (mAction) {
                                    case ACTIVE_REGISTER:
                                        message = mContext.getResources().getString(R.string.mobile_token_active_successful);
                                        break;
                                    case ACTIVE_RENEW_PIN:
                                        message = mContext.getResources().getString(R.string.mobile_token_renew_pin_success);
                                        break;
                                }
                                // The done dialog auto-dismisses after a countdown of 3 and can
                                // also be cancelled; either way, its onDismiss closes the input
                                // dialog and reports success.
                                DialogTransactionDone.getInstance(mContext)
                                        .setContent(message)
                                        .setCountDownDismiss(3)
                                        .setDlCancelable(true)
                                        .setListener(new DialogTransactionDone.DialogTransactionDoneListener() {
                                            @Override
                                            public void onDismiss() {
                                                mInputDialog.dismiss();
                                                if (mISHBTokenRenewPinFlow != null) {
                                                    mISHBTokenRenewPinFlow.onSuccess();
                                                }
                                            }
                                        }).show();
                            }

                            // The PIN dialog's countdown end is ignored.
                            @Override
                            public void onCountDownFinished() {

                            }
                        });
                        inputDialog.show();
                    }
                    break;
                    // For codes 89, 90 and 91, a warning appears on the access-code dialog, which
                    // stays open for another attempt; unknown codes get the same warning as 91.
                    case "89":
                        mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_over_limit));
                        break;
                    case "90":
                        mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_expired));
                        break;
                    case "91":
                        mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_incorect));
                        break;
                    default:
                        mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_incorect));
                        break;
                }
            }
        });
    }
    /**
     * onError is called only for ERR_CODE 11 or 97, and onSuccess only after the final done dialog
     * is dismissed; other outcomes do not notify the listener.
     */
    public interface ISHBTokenRenewPinFlow {
        void onSuccess();
        void onError();
    }
}
