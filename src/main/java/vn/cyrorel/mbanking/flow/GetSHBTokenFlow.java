/*
 * Runs the steps that end with a soft OTP token for a transaction, then passes that token to the
 * caller. It may first warn about listed accessibility services. When the position is "INSIDE", it
 * requests a challenge code from the server and routes by the returned OTP status to biometric
 * registration, in-app face liveness, or PIN entry, then makes the token from the stored
 * challenge. For any other position it starts with PIN entry, then moves through a
 * transaction-info lookup, a user-list lookup, face-transaction creation and optional liveness,
 * and ends with manual challenge-code entry. Callers set every option through the chained setters
 * before calling onStart. The PIN dialog field and the challenge/request fields are shared across
 * the asynchronous callbacks, and PIN retry counters are kept in Preference.
 */
package vn.cyrorel.mbanking.flow;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.google.gson.Gson;
import com.telviren.idg.sdk.TokenFlowClickListener;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.biometric2345.data.LocalDataStorage;
import vn.cyrorel.mbanking.activity.biometric2345.data.TransactionInfoResponse;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.CreateFaceTranDataResponse;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.AddBiometricNonLoginDialog;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogPopupWarning;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTokenShowing;
import vn.cyrorel.mbanking.service.MKService.MKGetCROtpService;
import vn.cyrorel.mbanking.service.MKService.MKGetListUserJsonService;
import vn.cyrorel.mbanking.service.MKService.MKGetTransactionInfoService;
import vn.cyrorel.mbanking.service.MKService.MKLoginPINService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;
import vn.cyrorel.mbanking.service.MKService.data.UserSDK;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.TimeUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class GetSHBTokenFlow {
    /**
     * Used to build every dialog, service lookup and preference read. It must be an Activity when
     * the invalid-token dialog's button calls finish on it.
     */
    private Context mContext;
    private OutAppErrorListener mOutAppErrorListener;
    /**
     * Sent as TRAN_TYPE and SRC_ACCT in the GET_OTP request. Both stay empty unless set before
     * onStart.
     */
    private String transType = "", srcAcct = "";
    /**
     * Sent as AMOUNT in the GET_OTP request after formatting, with separators stripped. The
     * default is 0.
     */
    private double amount = 0;
    private FragmentManager mFragmentManager;
    private String mCurrentPos;
    /**
     * Called only after the user accepts the token dialog, and only when not null.
     */
    private CreateMBTokenFlowListener mCreateMBTokenFlowListener;
    private BiometricActionListener mBiometricActionListener;
    /**
     * Created in the constructor and reused by every step, so one show may be dismissed by a
     * different step later in the flow.
     */
    private ProgressbarDialog mProgressbarDialog;
    /**
     * Gates only the progress dialog shown by the challenge-code request. The transaction-info
     * step shows progress regardless of this flag.
     */
    private boolean mIsShowProgressbar = true;
    /**
     * Written by RequestChallengeWorker on a successful GET_OTP reply and read after PIN
     * verification in the INSIDE path. Both stay empty if the worker has not run.
     */
    private String challengeCode = "", requestId = "";

    /**
     * Receives failures from face-transaction creation and the notice that the user lacks
     * permission to add biometrics. Both happen only on the out-of-app path.
     */
    public interface OutAppErrorListener {
        void onError(String errorCode, String message);

        void onShowDialogNotPer();
    }

    /**
     * The first argument is the GET_OTP request id on the INSIDE path, and an empty string when
     * onStart(challenge) produced the token.
     */
    public interface CreateMBTokenFlowListener {
        void onFinish(String requestId, String tokenSotp);
    }

    /**
     * Receives the raw OTP_STATUS ("0", "3", "5" or "6") when the server asks for biometric
     * registration instead of a token.
     */
    public interface BiometricActionListener {
        void onAddBiometric(String otpStatus);
    }

    /**
     * Returns a fresh flow on every call, so state from one flow never carries into the next.
     */
    public static GetSHBTokenFlow getInstance(Context mContext, String mCurrentPos) {
        return new GetSHBTokenFlow(mContext, mCurrentPos);
    }

    /**
     * The position string decides between the in-app and out-of-app paths: only the exact value
     * "INSIDE" selects the in-app path.
     */
    public GetSHBTokenFlow(Context mContext, String mCurrentPos) {
        this.mContext = mContext;
        this.mCurrentPos = mCurrentPos;
        this.mProgressbarDialog = new ProgressbarDialog(mContext);
    }

    /**
     * This setter and the ones after it store a value and return the same instance for chaining.
     * Their values are read only when later steps run, so set them before onStart.
     */
    public GetSHBTokenFlow setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public GetSHBTokenFlow setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public GetSHBTokenFlow setSrcAcct(String srcAcct) {
        this.srcAcct = srcAcct;
        return this;
    }

    /**
     * Needed by the out-of-app path to show AddBiometricNonLoginDialog.
     */
    public GetSHBTokenFlow setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        return this;
    }

    public GetSHBTokenFlow showProgressbar(boolean mIsShowProgressbar) {
        this.mIsShowProgressbar = mIsShowProgressbar;
        return this;
    }

    /**
     * Required on the out-of-app path, since face-transaction creation calls this listener
     * directly on failure or lack of permission.
     */
    public GetSHBTokenFlow setOutAppListener(OutAppErrorListener mOutAppErrorListener) {
        this.mOutAppErrorListener = mOutAppErrorListener;
        return this;
    }

    /**
     * Required on the in-app path whenever the server returns OTP status 0, 3, 5 or 6.
     */
    public GetSHBTokenFlow setBioListener(BiometricActionListener mBiometricActionListener) {
        this.mBiometricActionListener = mBiometricActionListener;
        return this;
    }

    public GetSHBTokenFlow setListener(CreateMBTokenFlowListener mCreateMBTokenFlowListener) {
        this.mCreateMBTokenFlowListener = mCreateMBTokenFlowListener;
        return this;
    }

    /**
     * Entry point for the full flow. When the warning flag is set and a listed accessibility app
     * is active, it shows a warning and goes no further. In every other case it proceeds through
     * checkShowFaceInApp.
     */
    public GetSHBTokenFlow onStart() {
        // The check runs only when the configured flag equals "2". Any other value, including
        // null, skips straight to the next step.
        if (Objects.equals(AppConst.isShowAccessibilityWarning, "2")) {
            StringBuilder apps = new StringBuilder();

            // Warns only when accessibility is enabled and at least one service is active.
            // Otherwise the flow continues unchanged.
            AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (am.isEnabled()) {
                if (!am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isEmpty()) {
                    for (AccessibilityServiceInfo service : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                        ApplicationInfo ai = service.getResolveInfo().serviceInfo.applicationInfo;
                        // Builds entries like "Label(package.name)" joined by commas, so a single
                        // active service gives one entry with no comma.
                        apps.append(mContext.getPackageManager().getApplicationLabel(ai) + "(" + service.getResolveInfo().serviceInfo.applicationInfo.packageName + ")");
                        apps.append(",");
                    }
                    // Drops the trailing comma added after the last entry before matching.
                    if (apps.toString().endsWith(",")) {
                        apps = new StringBuilder(apps.substring(0, apps.toString().length() - 1));
                    }

                    // A null result means none of the listed apps matched, so the flow continues.
                    // A non-null list names the matches shown in the warning.
                    List<String> appActive = AppConst.containsString(AppConst.listAppLockAccessibility, apps.toString());
                    if (appActive != null) {
                        String appsStr = AppConst.convertListToString(appActive);
                        // The two listeners carry ids 0 and 1 and hold this flow. The static
                        // trigger methods below let them reach the private handlers.
                        new DialogPopupWarning(mContext, mContext.getResources().getString(R.string.accessibility_disable_app, appsStr), true, new TokenFlowClickListener(this, 0), new TokenFlowClickListener(this, 1)).show();
                    } else {
                        checkShowFaceInApp();
                    }
                } else {
                    checkShowFaceInApp();
                }
            } else {
                checkShowFaceInApp();
            }

        } else {
            checkShowFaceInApp();
        }


        return this;
    }

    /**
     * Short path used when a challenge code is already known. It verifies the PIN, then turns the
     * given challenge directly into a token, and skips the server challenge request and all face
     * checks.
     */
    public GetSHBTokenFlow onStart(String challenge) {
        try {
            // Stored in the shared field because the service callbacks below warn on and dismiss
            // this same dialog.
            mDialogPinEntry = DialogPinEntry.getInstance(mContext);
            String title = mContext.getResources().getString(R.string.mobile_token_pin_entry_new);
            String message = "";
            // Configures a six-digit entry.
            mDialogPinEntry.setDataViewGuide(title, message, 6);
            mDialogPinEntry.setListener(new DialogPinEntry.PinEntryListener() {

                @Override
                public void onPinEntered(int pinNum, String pinEntered) {
                    // This timestamp marks the start of the retry window and becomes the stored
                    // login time whenever the window resets.
                    String currentTime = TimeUtils.getCurrentTime("MM/dd/yyyy HH:mm:ss");
                    String loginTime = Preference.getInstance(mContext).getString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                    // With no stored time the default equals the current time, so the window
                    // starts now and the elapsed time below is zero.
                    if (currentTime.equals(loginTime)) {
                        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                    }

                    // Elapsed time since the window started, computed with Calendar.MINUTE as the
                    // unit and compared with the static thresholds.
                    long deltaHour = TimeUtils.calculateTime(loginTime, currentTime, Calendar.MINUTE);
                    int pinEntryNum = Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                    // This path blocks only when the count is strictly above the limit. With the
                    // default limit of 5, a stored count of 5 is still allowed here but is blocked
                    // in showDialogPinSmartOTP, which uses >=.
                    if (pinEntryNum > pinIncorectLimit && deltaHour <= timePINUnBlock) {
                        new DialogMessage(mContext,
                                mContext.getResources().getString(R.string.dialogTitle_warning),
                                mContext.getResources().getString(R.string.mobile_token_pin_entry_overlimit), null).show();
                    } else {
                        // Once the block period has passed, the window restarts from now even if
                        // the count is below the limit.
                        if (deltaHour >= timePINBlock) {
                            Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                        }
                        // A lockout that has outlasted the unblock period is cleared. With count
                        // 6, limit 5 and elapsed 6, both the time and the count reset before
                        // verification.
                        if (pinEntryNum > pinIncorectLimit && deltaHour > timePINUnBlock) {
                            Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                            Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                        }

                        //verify pin
                        MKLoginPINService.getInstance(pinEntered).execute(new MKReceiver() {

                            @Override
                            public void onReceiver(String result) {
                                // The result is a status code string. "0" means the PIN is
                                // correct, "21" means a wrong PIN, and 89, 90 and 91 are
                                // access-code states that each get their own message.
                                switch (result) {
                                    // A correct PIN resets both the window start and the failure
                                    // count before the token is requested.
                                    case "0":
                                        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                                        Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                                        // The challenge passed to onStart is used as-is, and no
                                        // request id exists on this path.
                                        MKGetCROtpService.getInstance(challenge).execute(new MKReceiver() {
                                            @Override
                                            public void onReceiver(String token) {
                                                // Replies of three characters or fewer count as
                                                // failure and are shown as a warning while the PIN
                                                // dialog stays open.
                                                if (token.length() > 3) {
                                                    mDialogPinEntry.dismiss();
                                                    DialogTokenShowing.getInstance(mContext, mCurrentPos, token).setListener(new DialogTokenShowing.IDialogTokenShowing() {

                                                        @Override
                                                        public void onAccepted() {
                                                            if (mCreateMBTokenFlowListener != null) {
                                                                mCreateMBTokenFlowListener.onFinish("", token);
                                                            }
                                                        }
                                                    }).show();
                                                } else {
                                                    mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_challenge_code_faile));
                                                }
                                            }
                                        });
                                        break;
                                    // Only a wrong PIN within the block period raises the stored
                                    // count. With elapsed 6 and a period of 5, the failure is not
                                    // counted.
                                    case "21":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err));
                                        if (deltaHour < timePINBlock) {
                                            Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, pinEntryNum + 1);
                                            Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                                        }
                                        break;
                                    case "89":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_over_limit));
                                        break;
                                    case "90":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_expired));
                                        break;
                                    case "91":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_incorect));
                                        break;
                                    default:
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_incorect));
                                        break;
                                }
                            }
                        });

                    }
                }

                @Override
                public void onCountDownFinished() {
                }
            });
            mDialogPinEntry.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * Routes to the in-app path, which fetches a challenge code first, or the out-of-app path,
     * which asks for the PIN first.
     */
    private void checkShowFaceInApp() {
        if (mCurrentPos.equals("INSIDE")) {
            getChallengeCode();
        } else {
            showDialogPinSmartOTP();
        }
    }

    /**
     * Static entry that forwards a click to the private continue handler for the given flow.
     */
    public static void triggerCheckShowFaceInApp(GetSHBTokenFlow receiver, View view) {
        receiver.checkShowFaceInAppOnClick(view);
    }

    private void checkShowFaceInAppOnClick(View view) {
        checkShowFaceInApp();
    }

    /**
     * Shows the PIN dialog used by both paths. The lockout rules match onStart(challenge) except
     * for the >= comparison, and what happens after a correct PIN depends on the position.
     */
    private void showDialogPinSmartOTP() {
        try {
            mDialogPinEntry = DialogPinEntry.getInstance(mContext);
            String title = mContext.getResources().getString(R.string.mobile_token_pin_entry_new);
            String message = "";
            mDialogPinEntry.setDataViewGuide(title, message, 6);
            mDialogPinEntry.setListener(new DialogPinEntry.PinEntryListener() {

                @Override
                public void onPinEntered(int pinNum, String pinEntered) {
                    //check số lần nhập sai đã vượt qua hay chưa?
                    String currentTime = TimeUtils.getCurrentTime("MM/dd/yyyy HH:mm:ss");
                    String loginTime = Preference.getInstance(mContext).getString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                    if (currentTime.equals(loginTime)) {
                        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                    }

                    long deltaHour = TimeUtils.calculateTime(loginTime, currentTime, Calendar.MINUTE);
                    // For example, with limit 5, a stored count of 5 and elapsed 3, the warning
                    // appears and no verification is sent. With elapsed 6 the count resets and
                    // verification proceeds.
                    int pinEntryNum = Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                    // khi vượt .
                    if (pinEntryNum >= pinIncorectLimit && deltaHour <= timePINUnBlock) {
                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_pin_entry_overlimit));
                    } else {
                        if (deltaHour >= timePINBlock) {
                            Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                        }
                        if (pinEntryNum >= pinIncorectLimit && deltaHour > timePINUnBlock) {
                            Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                            Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                        }

                        //verify pin
                        MKLoginPINService.getInstance(pinEntered).execute(new MKReceiver() {

                            @Override
                            public void onReceiver(String result) {
                                switch (result) {
                                    case "0":
                                        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                                        Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);

                                        // In-app, the challenge code and request id saved by
                                        // RequestChallengeWorker are used. If the worker never
                                        // stored them, both are empty strings.
                                        if (mCurrentPos.equals("INSIDE")) {
                                            getSOTPToken(requestId, challengeCode);

                                        } else {
                                            // Out-of-app, the PIN dialog closes before the
                                            // transaction lookup. The field still refers to it,
                                            // and face-transaction creation later dismisses it
                                            // again.
                                            mDialogPinEntry.hideKeyboard();
                                            mDialogPinEntry.dismiss();

                                            actionCheckFaceAuthen();
                                        }
                                        break;
                                    case "90":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_expired));
                                        break;
                                    case "89":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_over_limit));
                                        break;
                                    case "21":
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err));
                                        // Same rule as onStart(challenge): a failure is counted
                                        // only within the block period.
                                        if (deltaHour < timePINBlock) {
                                            Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, pinEntryNum + 1);
                                            Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                                        }
                                        break;
                                    // Unknown codes show the generic token error here, whereas
                                    // onStart(challenge) shows the incorrect-access-code text.
                                    default:
                                        mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_err));
                                        break;
                                }
                            }
                        });

                    }
                }

                @Override
                public void onCountDownFinished() {
                }
            });
            mDialogPinEntry.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public and static, so they are shared by every flow instance. All three default to 5 and are
     * read on each PIN attempt.
     */
    public static int timePINBlock = 5;
    public static int timePINUnBlock = 5;
    public static int pinIncorectLimit = 5;
    /**
     * Shared by all PIN and service callbacks. It holds whichever PIN dialog was shown last by
     * onStart(challenge) or showDialogPinSmartOTP.
     */
    private DialogPinEntry mDialogPinEntry;

    /**
     * Out-of-app step after a correct PIN. It fetches transaction info and chooses between the
     * user-list and face route and manual challenge entry.
     */
    private void actionCheckFaceAuthen() {
        mProgressbarDialog.show();
        try {
            // Both arguments are empty strings, so the request carries no parameters from this
            // flow.
            MKGetTransactionInfoService.getInstance("", "").execute(new MKReceiver() {
                @Override
                public void onReceiver(String result) {
                    System.out.println("onStart.result MKGetTransactionInfoService = " + result);
                    // An empty reply dismisses the progress dialog and ends the flow.
                    if (TextUtils.isEmpty(result)) {
                        mProgressbarDialog.dismiss();
                        return;
                    } else {
                        // The reply is parsed as JSON. The response code is read through toString,
                        // so the parsed object must carry a code.
                        TransactionInfoResponse tranInfo = (TransactionInfoResponse) ViewHelpers.fromJson2(result, TransactionInfoResponse.class);
                        String responseCode = tranInfo.getResponseCode().toString();
                        switch (responseCode) {
                            case "0":
                                // With code "0" the server's flag picks the face route through the
                                // user list. Without the flag, and for any unlisted code, the user
                                // types the challenge code by hand.
                                if (tranInfo.isGetUserJson()) {
                                    getListUserJsonSDK();
                                } else {
                                    challengeCodeEntry();
                                }
                                break;
                            // For "90" and "89" the progress dialog is dismissed and the flow stops.
                            case "90":
                                mProgressbarDialog.dismiss();
                                break;
                            case "89":
                                mProgressbarDialog.dismiss();
                                break;
                            default:
                                challengeCodeEntry();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            mProgressbarDialog.dismiss();
        }
    }

    /**
     * Lets the user type a 6-digit challenge code and shows the resulting token. The dialog is
     * dismissed only when a token is made; otherwise it stays open with the warning.
     */
    private void challengeCodeEntry() {
        // Any progress shown by earlier steps is closed before the entry dialog appears.
        mProgressbarDialog.dismiss();
        try {
            // Kept in a local variable rather than the shared field, so later steps that use
            // mDialogPinEntry still refer to the earlier PIN dialog.
            DialogPinEntry instance = DialogPinEntry.getInstance(mContext);
            String title = mContext.getResources().getString(R.string.mobile_token_get_token);
            String message = mContext.getResources().getString(R.string.mobile_token_challenge_code_entry);
            instance.setDataViewStandard(title, message, 6);
            instance.setListener(new DialogPinEntry.PinEntryListener() {


                @Override
                public void onPinEntered(int pinNum, String pinEntered) {
                    // The typed digits are used as the challenge code itself.
                    MKGetCROtpService.getInstance(pinEntered).execute(new MKReceiver() {
                        @Override
                        public void onReceiver(String result) {
                            // As elsewhere, only replies longer than three characters count as a
                            // token. No completion listener is attached here, so the caller's
                            // onFinish is not called on this path.
                            if (result.length() > 3) {
                                instance.dismiss();
                                DialogTokenShowing.getInstance(mContext, mCurrentPos, result).show();
                            } else {
                                instance.setWarning(mContext.getResources().getString(R.string.mobile_token_challenge_code_faile));
                            }
                        }
                    });
                }

                @Override
                public void onCountDownFinished() {
                }
            });
            instance.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the customer's CIF, token, mobile number and auth method from local storage. The auth
     * method is turned into a string by concatenating it with an empty string.
     */
    private void getChallengeCode() {
        String cifCode = BusinessUtils.getCifCode(mContext);
        String token = BusinessUtils.getToken(mContext);
        String mobile = BusinessUtils.getMobile(mContext);
        String authCode = BusinessUtils.getAuthMethod(mContext) + "";
        getChallengeCode(cifCode, mobile, token, authCode);
    }

    /**
     * Sends the user to Login as the only activity in a new task.
     */
    private void nextLoginScreen(Context context) {
        Intent intent = new Intent(context, Login.class);
        // The two flags are distinct bits, so adding them gives the same value as OR-ing them.
        // Clearing the task means Back cannot return to the token screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
        );
        context.startActivity(intent);
    }

    /**
     * Out-of-app step that looks up the user list and, on success, starts face-transaction
     * creation for the first user's token serial number.
     */
    private void getListUserJsonSDK() {
        // Closes the transaction-info progress before the lookup, so no progress is shown while it
        // runs.
        mProgressbarDialog.dismiss();
        MKGetListUserJsonService.getInstance().execute(new MKReceiver() {
            @Override
            public void onReceiver(String result) {
                ViewHelpers.printConcatenated("onStart.result MKGetListUserJsonService = ", result, System.out);
                try {
                    // A TypeToken carries the generic ArrayList<UserSDK> type through to Gson,
                    // since a plain class literal would lose the element type.
                    java.lang.reflect.Type type = new com.google.common.reflect.TypeToken<ArrayList<UserSDK>>() {
                    }.getType();
                    ArrayList<UserSDK> userList = new Gson().fromJson(result, type);
                    // Only the first entry is checked. An empty list makes get(0) throw, which the
                    // catch below handles by dismissing progress.
                    String responseCode = userList.get(0).getResponseCode().toString();
                    switch (responseCode) {
                        case "0":
                            // Codes other than "0" end the flow silently here, with no dialog or
                            // callback.
                            createFaceTran(userList.get(0).getTokenSN());
                            break;
                        case "90":
                            break;
                        case "89":
                            break;
                        default:

                    }

                } catch (Exception ex) {
                    // A JSON or empty-list failure lands here, so the flow stops without any
                    // message to the user.
                    ex.printStackTrace();
                    mProgressbarDialog.dismiss();
                }

            }
        });

    }

    /**
     * Static entry that forwards a click to open the system accessibility settings for the given
     * flow.
     */
    public static void triggerOpenAccessibilitySettings(GetSHBTokenFlow receiver, View view) {
        receiver.openAccessibilitySettings(view);
    }

    /**
     * Opens the system accessibility settings screen.
     */
    private void openAccessibilitySettings(View view) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        mContext.startActivity(intent);
    }


    /**
     * Non-static so that its reply handler can store the challenge fields on the enclosing flow
     * and continue its steps.
     */
    public class RequestChallengeWorker extends QueryAsyncTask {

        public RequestChallengeWorker(Context context, String export) {
            super(context, export, true);
        }

        /**
         * Handles the GET_OTP reply. It closes progress, then chooses among the no-network
         * warning, the route by OTP status, the invalid-token logout, and the generic failure
         * dialog.
         */
        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            mProgressbarDialog.dismiss();
            // The network is checked after the request ends, so a missing connection shows only
            // this warning and the reply is ignored.
            if (!UiUtils.isNetworkAvailable(context)) {
                DialogMessage dialog = new DialogMessage(context,
                        context.getResources().getString(R.string.dialogTitle_warning),
                        context.getResources().getString(R.string.alert_NoConnect), null);
                dialog.show();
            } else if (result != null) {
                // Parses the KEY#VALUE reply into the worker's message map, and the fields below
                // are read from that map.
                message.putToHash((String) result);
                if (TextUtils.equals(message.getValue("ERR_CODE"), "00")) {
                    // Saved on the enclosing flow so that a later correct PIN can turn them into a
                    // token in getSOTPToken.
                    challengeCode = message.getValue("CHALLENGE_CODE");
                    requestId = message.getValue("REQUEST_ID");
                    String typeOtp = message.getValue("TYPE_OTP");
                    String status = message.getValue("OTP_STATUS");
                    String otpTranId = message.getValue("OTP_TRAN_ID");

                    // When no status is present, or for any unlisted status, the user goes
                    // straight to PIN entry.
                    if (TextUtils.isEmpty(status)) {
                        showDialogPinSmartOTP();
                    } else {
                        switch (status) {
                            case "0":
                            case "3":
                            case "5":
                            case "6":
                                // Statuses 0, 3, 5 and 6 hand control to the caller to register
                                // biometrics, and no token is produced here.
                                mBiometricActionListener.onAddBiometric(status);
                                break;
                            case "1":
                            case "4":
                                // Statuses 1 and 4 need in-app face liveness for this OTP
                                // transaction before PIN entry.
                                faceAuthenticationInApp(otpTranId);
                                break;
                            default:
                                showDialogPinSmartOTP();
                        }
                    }
                } else {
                    // ERR_CODE "77" means the session token is invalid. The dialog's button logs
                    // the user out.
                    if (message.getValue("ERR_CODE").equals("77")) {

                        DialogMessage dialog = new DialogMessage(context, "Example Bank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Starts Login in a cleared task, then finishes the
                                        // current screen. This cast requires the worker's context
                                        // to be an Activity.
                                        nextLoginScreen(context);
                                        ((Activity) context).finish();
                                    }
                                });
                        dialog.show();

                    } else {
                        // Any other error code gets a generic failure dialog, and the flow ends.
                        DialogMessage dialog = new DialogMessage(context,
                                context.getResources().getString(R.string.dialogTitle_info),
                                context.getResources().getString(R.string.gift_transaction_fail), null);
                        dialog.show();
                    }
                }
            }
        }


        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Hàm gọi api lấy challenge code, đồng thời cho hiển thị check sinh trắc học luôn nếu có.
     *
     * @param customerId: số CIF
     * @param mobile:     số điện thoại
     * @param softTokenId
     * @param typeOtp:    kiêu xác thưc khách hàng play khi mở tk.
     */
    private void getChallengeCode(String customerId, String mobile, String softTokenId, String typeOtp) {
        // Any exception while building or submitting the request is only logged. In that case the
        // progress dialog, if shown, stays up.
        try {
            if (mIsShowProgressbar) {
                mProgressbarDialog.show();
            }
            RequestChallengeWorker requestChallengeWorker = new RequestChallengeWorker(mContext, "");
            // Placeholders are filled in the order CIF, token, auth type, mobile, transaction
            // type, source account and amount. The amount has commas and dots removed, so a
            // formatted "1,500,000" would be sent as "1500000".
            requestChallengeWorker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_OTP|CIF_NO#%s|TOKEN#%s|TYPE_OTP#%s|MOBILE_NO#%s|TRAN_TYPE#%s|SRC_ACCT#%s|AMOUNT#%s", customerId, softTokenId, typeOtp, mobile, transType, srcAcct, Utils.formatMoney(amount).replace(",", "").replace(".", "")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * In-app liveness step for OTP statuses 1 and 4. A successful capture is sent to the server
     * with the OTP transaction id.
     */
    private void faceAuthenticationInApp(String tranId) {
        FptSdkManager.INSTANCE.faceAuthenticationFPTSDK(mContext, new FptSdkManager.OnFaceAuthenticationListener() {
            @Override
            public void onSuccess(AppCompatActivity activity, LivenessSDKResponse livenessSDKResponse) {
                // Only a success callback is supplied, so the flow moves on only after a
                // successful capture.
                apiFaceAuthInApp(activity, livenessSDKResponse, tranId);
            }
        });
    }

    private void apiFaceAuthInApp(AppCompatActivity activity, LivenessSDKResponse livenessSDKResponse, String tranId) {
        // The "IN" tag marks this as the in-app check. On success the user proceeds to PIN entry,
        // which then uses the stored challenge.
        FptSdkManager.INSTANCE.apiFaceAuthenticationInApp(activity, livenessSDKResponse, tranId
                , new FptSdkManager.OnFaceAuthListener() {
                    @Override
                    public void onSuccess() {
                        showDialogPinSmartOTP();
                    }
                }, "IN", null, null, null, null);

    }
//***Ngoai app

    private void createFaceTran(String location) {
        // Out-of-app step that creates a face transaction for the given token serial number and
        // chooses the next step from the server's flags.
        FptSdkManager.INSTANCE.createFaceTran(mContext,location, new FptSdkManager.BcaListener() {
            @Override
            public void onFailed(@NonNull String errorCode, @NonNull String message) {
                // Assumes the PIN dialog field was set earlier in this flow, as it is when
                // showDialogPinSmartOTP leads here.
                mDialogPinEntry.dismiss();
                mOutAppErrorListener.onError(errorCode, message);
            }

            @Override
            public void onSuccess(@Nullable CreateFaceTranDataResponse result) {
                // A null result ends the flow silently and leaves the PIN dialog as it is.
                if (result == null) return;
                // With BlockFunction "1", the user must first have acceptable biometrics. The
                // nested checks decide between prompting registration, reporting no permission,
                // and continuing.
                boolean isBlockCreateFace = Objects.equals(result.getBlockFunction(), "1");
                if (isBlockCreateFace) {
                    // The user has not added biometrics yet, so a registration dialog with the
                    // regulation text is shown and no token step follows.
                    if (result.isAddBioNotYet()) {
                        new AddBiometricNonLoginDialog.Builder()
                                .setIsVisibleRegulation(true)
                                .build()
                                .showDialog(mFragmentManager);
                    } else if (result.isNotPerAddBiometric()) {
                        // The flag is recorded in local storage before the caller is told to show
                        // its own no-permission dialog.
                        LocalDataStorage.INSTANCE.setShowNotPer(true);
                        mOutAppErrorListener.onShowDialogNotPer();
                    } else {
                        // A VN national not verified against the chip ID card is asked to add
                        // biometrics with the chip-card text, and the flow stops. A non-VN
                        // national in the same state continues like a verified one.
                        if (Objects.equals(result.getNational(), "VN") && result.getData().isVerifyByC06No()) {
                            new AddBiometricNonLoginDialog.Builder()
                                    .setSubContent(mContext.getString(R.string.add_biometric_with_chip_id_card))
                                    .build()
                                    .showDialog(mFragmentManager);
                            return;
                        } else if (result.getData().isVerifyByC06Yes()
                                || (!Objects.equals(result.getNational(), "VN") && result.getData().isVerifyByC06No())) {
                            // When face authentication is required, liveness runs and the method
                            // returns before the final dismiss.
                            if (result.isFaceAuthentication()) {
                                //call api liveness for out app
                                faceAuthenticationOutApp(result.getSecretData());
                                return;
                            } else {
                                challengeCodeEntry();
                            }
                        }
                    }
                } else {
                    // Without the block, the face flag alone decides between liveness and manual
                    // challenge entry.
                    if (result.isFaceAuthentication()) {
                        //call api liveness for out app
                        faceAuthenticationOutApp(result.getSecretData());
                        return;
                    } else {
                        challengeCodeEntry();
                    }

                }
                // Reached by every branch that did not return early, including the registration
                // and no-permission prompts, and closes the earlier PIN dialog.
                mDialogPinEntry.dismiss();
            }
        });
    }

    /**
     * Out-of-app liveness step. The secret data from face-transaction creation is passed through
     * to the server check.
     */
    private void faceAuthenticationOutApp(String data) {
        FptSdkManager.INSTANCE.faceAuthenticationFPTSDK(mContext, new FptSdkManager.OnFaceAuthenticationListener() {
            @Override
            public void onSuccess(AppCompatActivity activity, LivenessSDKResponse livenessSDKResponse) {
                apiFaceAuthOutApp(activity, livenessSDKResponse, data);
            }
        });
    }

    /**
     * Sends the liveness result with the secret data. Only success is handled: it moves to PIN
     * entry in-app, or to manual challenge entry for any other position.
     */
    private void apiFaceAuthOutApp(AppCompatActivity activity, LivenessSDKResponse livenessSDKResponse, String data) {
        FptSdkManager.INSTANCE.apiFaceAuthenticationOutApp(activity, livenessSDKResponse, data, new FptSdkManager.OnFaceAuthListener() {
            @Override
            public void onSuccess() {
                if (mCurrentPos.equals("INSIDE")) {
                    showDialogPinSmartOTP();
                } else {
                    challengeCodeEntry();
                }
            }
        });
    }

    /**
     * Turns the challenge code into a token and shows it. The request id is passed through
     * unchanged to the completion listener.
     */
    private void getSOTPToken(String requestId, String challengeCode) {
        MKGetCROtpService.getInstance(challengeCode).execute(new MKReceiver() {
            @Override
            public void onReceiver(String result) {
                // Replies longer than three characters are taken as the token. Shorter ones keep
                // the PIN dialog open with the challenge-failure warning.
                if (result.length() > 3) {
                    mDialogPinEntry.dismiss();
                    DialogTokenShowing.getInstance(mContext, mCurrentPos, result).setListener(new DialogTokenShowing.IDialogTokenShowing() {

                        @Override
                        public void onAccepted() {
                            if (mCreateMBTokenFlowListener != null) {
                                // The caller receives the request id from the GET_OTP reply
                                // together with the token, but only after the user accepts the
                                // token dialog.
                                mCreateMBTokenFlowListener.onFinish(requestId, result);
                            }
                        }
                    }).show();
                } else {
                    mDialogPinEntry.setWarning(mContext.getResources().getString(R.string.mobile_token_challenge_code_faile));
                }
            }

        });

    }
}
