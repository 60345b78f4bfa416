/*
 * Runs a mobile-token OTP resynchronisation. onStart loads the token users as JSON, keeps the
 * first one and shows a PIN entry dialog. An entered PIN goes to loginCurrentPin, which applies a
 * lockout from a stored wrong-PIN count and login time and then asks the token service to verify
 * the PIN. On success, syncOTP reads two OTPs from the native SDK and sends a SYNCHRONIZE_OTP
 * packet through TokenSyncOTPWorker, which shows a success or failure dialog. onStart must run
 * first, because it sets the token user and the dialog that the later steps use.
 */
package vn.cyrorel.mbanking.flow;

import android.content.Context;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.Calendar;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTransactionDone;
import vn.cyrorel.mbanking.service.MKService.MKGetTokenUserService;
import vn.cyrorel.mbanking.service.MKService.MKLoginPINService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.TimeUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SHBTokenSyncOtpFlow {
    private Context mContext;
    /**
     * Created in onStart, so it is null until a token user has been loaded.
     */
    private DialogPinEntry mVerifyCurrentPinDlg;
    private ProgressbarDialog mProgressbarDialog;
    /**
     * Set in onStart; syncOTP uses its user ID for both the CIF_NO and OPERATORID fields.
     */
    private MKGetTokenUserService.TokenUser mTokenUser;
    private String mCurrentPos;

    public SHBTokenSyncOtpFlow(Context context, String currentPos) {
        this.mContext = context;
        this.mCurrentPos = currentPos;
        this.mProgressbarDialog = new ProgressbarDialog(mContext);
    }

    private void loginCurrentPin(final String pin) {
        try {
            // Uses the same pattern as the stored login time, so that calculateTime can compare
            // the two strings.
            String strCurrentDate = TimeUtils.getCurrentTime("MM/dd/yyyy HH:mm:ss");
            String strKeepDate = Preference.getInstance(mContext).getString(Preference.KEY_TOKEN_LOGIN_TIME,
                    strCurrentDate);
            // With no stored time the default equals now, so the first attempt saves the timestamp
            // and starts with a zero difference.
            if (strCurrentDate.equals(strKeepDate)) {
                Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, strCurrentDate);
            }

            final long minuteDifference = TimeUtils.calculateTime(strKeepDate, strCurrentDate,
                    Calendar.MINUTE);
            // A final one-element array lets the anonymous receiver use the count as read here;
            // the reset further down does not change this copy.
            final int[] nNumPINEntry = {Preference.getInstance(mContext)
                    .getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0)};

            // nhap sai PIN qua so lan cho phep trong thoi gian khoa => khong cho
            // nhap PIN nua
            if (nNumPINEntry[0] >= GetSHBTokenFlow.pinIncorectLimit
                    && minuteDifference <= GetSHBTokenFlow.timePINUnBlock) {
                // Returns before calling the service, so a locked-out attempt is neither verified
                // nor counted.
                mVerifyCurrentPinDlg
                        .setWarning(mContext.getResources().getString(R.string.mobile_token_pin_entry_overlimit));
                return;
            }

            // het thoi gian khoa => dat lai moc thoi gian dang nhap
            if (minuteDifference >= GetSHBTokenFlow.timePINBlock) {
                Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, strCurrentDate);
            }

            // da vuot so lan nhap sai va het thoi gian khoa => dat lai so lan nhap pin sai ve 0
            if (nNumPINEntry[0] >= GetSHBTokenFlow.pinIncorectLimit
                    && minuteDifference > GetSHBTokenFlow.timePINUnBlock) {
                Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, strCurrentDate);
                Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
            }

            // Verification is asynchronous; the result arrives as a code string.
            MKLoginPINService.getInstance(pin).execute(new MKReceiver() {
                @Override
                public void onReceiver(String result) {
                    switch (result) {
                        // "0" means the PIN was accepted: close the dialog and start the sync.
                        case "0":
                            mVerifyCurrentPinDlg.dismiss();
                            syncOTP();
                            break;
                        // "21" means a wrong PIN. Other codes are ignored.
                        case "21":
                            mVerifyCurrentPinDlg.setWarning(mContext.getResources().getString(R.string.mobile_token_err));
                            // Counts the failure only inside the block window, building on the
                            // captured value, so a count of 2 is stored as 3.
                            if (minuteDifference < GetSHBTokenFlow.timePINBlock) {
                                Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM,
                                        nNumPINEntry[0] + 1);
                                Preference.getInstance(mContext)
                                        .getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                            }
                            break;
                    }
                }
            });
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    private void syncOTP() {
        // Dismissed in TokenSyncOTPWorker.onPostExecute once the request finishes.
        mProgressbarDialog.show();
        try {
            byte[] bytes = SdkNative.getInstance().getAdvanceOTPForSync();
            if (bytes != null) {
                final String otpRandomC = new String(bytes);
                // The SDK bytes decode to pipe-separated OTPs, and the first two are sent. Fewer
                // than two parts throws at otpArray[1], and the catch below handles it.
                String[] otpArray = otpRandomC.split("\\|");
                // Builds KEY#value fields joined by "|", with TOKEN, POSITION and MOBILE_NO left
                // empty. For user 123 and OTPs 111111|222222 this gives
                // CMD#SYNCHRONIZE_OTP|CIF_NO#123|TOKEN#|OPERATORID#123|OTP1#111111|OTP2#222222|POSITION#|MOBILE_NO#.
                String packet = "CMD#SYNCHRONIZE_OTP|" + "CIF_NO#" + mTokenUser.getUserID() + "|TOKEN#" + "" + "|"
                        + "OPERATORID#" + mTokenUser.getUserID() + "|" + "OTP1#" + otpArray[0] + "|" + "OTP2#"
                        + otpArray[1] + "|" + "POSITION#" + "" + "|MOBILE_NO#" + "";
                TokenSyncOTPWorker worker = new TokenSyncOTPWorker(mContext, "");
                // Runs on the application's shared executor, with the packet as the only
                // parameter.
                worker.executeOnExecutor(SHBApplication.getInstance().gPool, packet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStart() {
        try {
            MKGetTokenUserService.getInstance().execute(new MKReceiver() {
                @Override
                public void onReceiver(String user) {
                    MKGetTokenUserService.TokenUser[] tokenUsers = (MKGetTokenUserService.TokenUser[]) ViewHelpers.fromJson2(user,
                            MKGetTokenUserService.TokenUser[].class);
                    // A null or empty user list shows no dialog, and the flow stops here.
                    if (tokenUsers != null && tokenUsers.length > 0) {
                        mTokenUser = tokenUsers[0];
                        mVerifyCurrentPinDlg = new DialogPinEntry(mContext);
                        mVerifyCurrentPinDlg.setDataViewGuide(
                                mContext.getResources().getString(R.string.mobile_token_pin_entry_new), "", 6);
                        mVerifyCurrentPinDlg.setListener(new DialogPinEntry.PinEntryListener() {
                            @Override
                            public void onCountDownFinished() {
                            }

                            @Override
                            public void onPinEntered(int armedCount, String pin) {
                                loginCurrentPin(pin);
                            }
                        }).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so that it can dismiss the flow's progress dialog and use its context.
     */
    public class TokenSyncOTPWorker extends QueryAsyncTask {
        public TokenSyncOTPWorker(Context context, String strTitle) {
            super(context, strTitle, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object result) {
            final String response = (String) result;
            super.onPostExecute(response);
            // Dismissed before any check, so the progress dialog never outlives the request.
            mProgressbarDialog.dismiss();
            // Connectivity is checked after the request. When offline, a warning is shown and the
            // response is not parsed.
            if (!UiUtils.isNetworkAvailable(mContext)) {
                new DialogMessage(mContext, mContext.getResources().getString(R.string.dialogTitle_warning),
                        mContext.getResources().getString(R.string.alert_NoConnect), null).show();
                return;
            }
            if (response != null) {
                // Loads the KEY#value response into the inherited responseParser.
                responseParser.putToHash(response);
                String msg = "";
                int icon = 0;
                // Only ERR_CODE "00" counts as success; any other code shows the failure message.
                if (responseParser.getValue("ERR_CODE").equals("00")) {
                    msg = mContext.getResources().getString(R.string.mobile_token_sync_time_success);
                    icon = R.drawable.icon_ok;
                } else {
                    msg = mContext.getResources().getString(R.string.mobile_token_sync_time_faile);
                    icon = R.drawable.ic_infor_trans;
                }
                DialogTransactionDone.getInstance(mContext).setContent(msg).setCountDownDismiss(3).setDlCancelable(true)
                        .setImageStatus(icon).show();
            }
        }
    }

    /**
     * Returns a new flow on every call, so no state is shared between callers.
     */
    public static SHBTokenSyncOtpFlow getInstance(Context context, String currentPos) {
        return new SHBTokenSyncOtpFlow(context, currentPos);
    }
}
