/*
 * Guards and runs the mobile-token OTP screen: onStart may first warn about enabled accessibility
 * services, and only then opens the PIN dialog. The PIN dialog keeps a failed-PIN counter and a
 * window start time in Preference, and uses them to refuse entry or to reset the counter. Each
 * entered PIN is checked through MKLoginPINService. On success the challenge OTP is requested with
 * the transaction content and shown in DialogTokenShowing. Accepting that dialog passes the OTP
 * string to the CreateMBTokenFlowListener set with setListener, which must be set before the user
 * accepts.
 */
package vn.cyrorel.mbanking.flow;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.constants.LogAccessibility;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogPopupWarning;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTokenShowing;
import vn.cyrorel.mbanking.service.MKService.MKGetCROtpService;
import vn.cyrorel.mbanking.service.MKService.MKLoginPINService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.TimeUtils;

/**
 * Each instance holds one Context and position string. The static fields are shared by every
 * instance, so changing them alters the block rules everywhere.
 */
public class NewGetSHBTokenFlow {
    private Context mContext;
    private DialogPinEntry mDialogPinEntry;

    /**
     * All three limits are compared with the elapsed `time` value and the stored counter inside
     * showDialog's PIN callback.
     */
    public static int timePINBlock = 5;
    public static int timePINUnBlock = 5;
    public static int pinIncorectLimit = 5;

    private CreateMBTokenFlowListener mCreateMBTokenFlowListener;
    private String mCurrentPos;

    public NewGetSHBTokenFlow(Context context, String currentPos) {
        this.mContext = context;
        this.mCurrentPos = currentPos;
    }

    /**
     * Returns a fresh object on every call rather than a shared one, so a listener set on one
     * instance is never seen by another.
     */
    public static NewGetSHBTokenFlow getInstance(Context context, String currentPosition) {
        return new NewGetSHBTokenFlow(context, currentPosition);
    }

    public NewGetSHBTokenFlow setListener(CreateMBTokenFlowListener createMBTokenFlowListener) {
        this.mCreateMBTokenFlowListener = createMBTokenFlowListener;
        return this;
    }

    /**
     * Builds a new PIN dialog on each call and stores it in mDialogPinEntry, which the service
     * callbacks reach through getDialogPinEntry. Any exception during setup is only printed, so
     * the dialog may then not appear.
     */
    private void showDialog(final String TransContent) {
        try {
            mDialogPinEntry = DialogPinEntry.getInstance(mContext);
            mDialogPinEntry.setDataViewGuide(mContext.getResources()
                    .getString(R.string.mobile_token_pin_entry_new), "", 6);        // lấy valule từ string.xml
            mDialogPinEntry.setListener(new DialogPinEntry.PinEntryListener() {
                @Override
                public void onPinEntered(int num, final String pinNumber) {
                    // real time
                    final String currentTime = TimeUtils.getCurrentTime("MM/dd/yyyy HH:mm:ss");

                    // The current time is the default, so with no stored window start the check
                    // below finds them equal and saves now as the start.
                    String LoginTime = Preference.getInstance(mContext).getString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                    // Elapsed time between the stored login time and now, in whatever unit
                    // TimeUtils.calculateTime uses for Calendar.MINUTE; it is compared against
                    // timePINBlock and timePINUnBlock.
                    long time = TimeUtils.calculateTime(LoginTime, currentTime, Calendar.MINUTE);

                    if (currentTime.equals(LoginTime)){
                        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                    }

                    // Held in a one-element array so the anonymous MKReceiver can read it. Only
                    // the "21" branch increments the stored value.
                    final int[] PINEntryNum = {Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0)};
                    // Blocked case, with no server call. For example, a stored count of 6 (above
                    // the limit of 5) and 3 elapsed gives the over-limit message. The count must
                    // exceed the limit, so blocking starts after the sixth counted failure.
                    if (PINEntryNum[0] > pinIncorectLimit && time <= timePINUnBlock) {

                        new DialogMessage(mContext, mContext.getResources().getString(R.string.dialogTitle_warning),
                                mContext.getResources().getString(R.string.mobile_token_pin_entry_overlimit), null).show();

                    } else {
                        // Restarts the window once it is at least timePINBlock old, so a later
                        // failure is measured from this attempt.
                        if (time >= timePINBlock) {
                            Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                        }
                        // Lifts the block after the window has passed. For example, count 6 with 7
                        // elapsed resets the count to 0 and lets this PIN go to the server.
                        if (PINEntryNum[0] > pinIncorectLimit && time > timePINUnBlock) {
                            Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);

                            Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                        }
                        // The status string chooses which warning is set on the still-open PIN
                        // dialog. Only "0" moves on to the OTP request.
                        MKLoginPINService.getInstance(pinNumber).execute(new MKReceiver() {
                            @Override
                            public void onReceiver(String status) {
                                switch (status) {
                                    // A "0" status means success: the counter and window are reset
                                    // and the challenge OTP is requested; the PIN dialog is closed
                                    // once the OTP is made.
                                    case "0":
                                        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, currentTime);
                                        Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                                        MKGetCROtpService.getInstance(TransContent).execute(new MKReceiver() {
                                            @Override
                                            public void onReceiver(String txnResponse) {
                                                // Any response of three characters or fewer is
                                                // treated as a failure code rather than an OTP
                                                // value, and the warning is set on the PIN dialog,
                                                // which stays open.
                                                if (txnResponse.length() > 3) {
                                                    getDialogPinEntry().dismiss();

                                                    // The position string and OTP are handed to the
                                                    // token dialog, and the listener is called only when
                                                    // the user accepts there.
                                                    DialogTokenShowing.getInstance(mContext, mCurrentPos, txnResponse)
                                                            .setListener(new DialogTokenShowing.IDialogTokenShowing() {
                                                                @Override
                                                                public void onAccepted() {
                                                                    if (mCreateMBTokenFlowListener != null) {
                                                                        mCreateMBTokenFlowListener.onFinish(txnResponse);
                                                                    }
                                                                }
                                                            }).show();
                                                } else {
                                                    getDialogPinEntry().setWarning(mContext.getResources()
                                                            .getString(R.string.mobile_token_challenge_code_faile));
                                                }
                                            }
                                        });
                                        break;
                                    // Counts a failure only inside the current window. For
                                    // example, count 2 with 2 elapsed stores 3. When 5 or more has
                                    // elapsed the failure is not counted, although the window
                                    // start was already reset before the call.
                                    case "21":
                                        getDialogPinEntry().setWarning(mContext.getResources()
                                                .getString(R.string.mobile_token_err));
                                        if (time < timePINBlock) {
                                            int newPINEntryNum = PINEntryNum[0] + 1;
                                            Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, newPINEntryNum);

                                            Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
                                        }
                                        break;
                                    case "89":
                                        getDialogPinEntry().setWarning(mContext.getResources()
                                                .getString(R.string.mobile_token_err_access_code_over_limit));
                                        break;
                                    case "90":
                                        getDialogPinEntry().setWarning(mContext.getResources()
                                                .getString(R.string.mobile_token_err_access_code_expired));
                                        break;
                                    case "91":
                                        getDialogPinEntry().setWarning(mContext.getResources()
                                                .getString(R.string.mobile_token_err_access_code_incorect));
                                        break;

                                    // Any status not listed, including null-free unknown codes,
                                    // shows the same text as "91".
                                    default:
                                        getDialogPinEntry().setWarning(mContext.getResources()
                                                .getString(R.string.mobile_token_err_access_code_incorect));
                                        break;
                                } // set warning data
                            }
                        });     // ket thuc logis pinNumber
                    }

                }

                // Reaching the end of the PIN dialog's countdown does nothing in this flow.
                @Override
                public void onCountDownFinished() {

                }
            });     // ket thuc listener
            mDialogPinEntry.show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Entry point. It returns this so it can be chained after setListener. Unless the
     * accessibility check below finds a match, showDialog runs at once. When a match is found, the
     * PIN dialog opens only from the warning's first button.
     */
    public NewGetSHBTokenFlow onStart(final String TransContent) {
        // The check runs only when this AppConst flag equals "2". Any other value, including null,
        // skips straight to the PIN dialog.
        if(Objects.equals(AppConst.isShowAccessibilityWarning,"2")){
            StringBuilder nameApp= new StringBuilder();
            AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

            boolean isChecked = false;
            if (am.isEnabled()) {
                isChecked = true;
            }


            if(isChecked){

                if(!am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isEmpty()){

                    for (AccessibilityServiceInfo applicationInfo : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                    ) {

                        // Each enabled service adds "label(package)," so two services give
                        // "A(com.a),B(com.b)," before the trailing comma is cut.
                        nameApp.append(mContext.getPackageManager().getApplicationLabel(applicationInfo.getResolveInfo().serviceInfo.applicationInfo) + "("+applicationInfo.getResolveInfo().serviceInfo.applicationInfo.packageName +")");
                        nameApp.append(",");
                    }
                    if(nameApp.toString().endsWith(",")){
                        nameApp = new StringBuilder(nameApp.substring(0, nameApp.toString().length()-1));
                    }
                    // A non-null result from AppConst.containsString is what triggers the warning.
                    // The returned names fill the message through convertListToString.
                    List<String> list = AppConst.containsString(AppConst.listAppLockAccessibility,nameApp.toString());

                    if (list != null) {
                        String str = AppConst.convertListToString(list);
                         // thong bao ra man hinh
                        new DialogPopupWarning(mContext,mContext.getResources().getString(R.string.accessibility_disable_app, str),true,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialogOnClick(TransContent, v);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openAccessibilitySettings(v);
                                    }
                                }).show();
                        //Log
                        new LogAccessibility(mContext,"NULL").executeOnExecutor(SHBApplication.getInstance().gPool,String.format("CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s", Preference.getInstance(mContext).getString(Preference.KEY_CIF_CODE), AppConst.getDeviceId(mContext),"OTP"));
                    }else{
                        showDialog(TransContent);
                    }

                }else {
                    showDialog(TransContent);
                }

            }else {
                showDialog(TransContent);
            }


        }else{
            showDialog(TransContent);

        }
        return this;


    }

    private void showDialogOnClick(String TransContent,View v){
        showDialog(TransContent);
    }

    private void openAccessibilitySettings(View v){
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        mContext.startActivity(intent);
    }

    /**
     * Static forwarders let code outside the class reach the private button actions for a given
     * instance.
     */
    public static void openAccessibilitySettings(NewGetSHBTokenFlow receiver, View v) {
        receiver.openAccessibilitySettings(v);
    }

    public static void runOnStartDialog(NewGetSHBTokenFlow receiver, String TransContent, View v) {
        receiver.showDialogOnClick(TransContent, v);
    }


    public interface CreateMBTokenFlowListener {
        void onFinish(String Serial);
    }



    /**
     * Callbacks go through this getter so they use whichever PIN dialog showDialog stored last.
     */
    private DialogPinEntry getDialogPinEntry(){
        return mDialogPinEntry;
    }


}
