/*
 * Shows a bottom-sheet dialog for typing a transaction OTP of up to six characters, with a
 * 120-unit countdown, and passes the accepted text to an IOTPTransVerificationFlow listener.
 * onStart first checks enabled accessibility services against AppConst.listAppLockAccessibility
 * when AppConst.isShowAccessibilityWarning is "2". On a match it shows a warning whose buttons
 * either continue to the OTP dialog or open accessibility settings. The dialog reference is
 * static, so every instance shares one open dialog. Setters should run before onStart, because
 * phoneNum is read when the dialog is built.
 */
package vn.cyrorel.mbanking.flow;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.constants.LogAccessibility;
import vn.cyrorel.mbanking.dialog.DialogPopupWarning;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.utility.Preference;

public class NewOTPTransVerificationFlow {

    /**
     * Static and shared across instances: a new showDialog dismisses whatever dialog any instance
     * opened before replacing it.
     */
    private static DialogBottomEdittext mOtpEditDlg;

    private IOTPTransVerificationFlow mIOTPTransVerificationFlow;

    /**
     * Read when the callbacks fire, not when the dialog is built, so it can still be changed after
     * onStart.
     */
    private boolean isAutoDismiss;
    /**
     * The default "0" has length 1, so without setPhoneNum the countdown uses the variant without
     * a phone number.
     */
    private String phoneNum = "0";
    private Context mContext;

    public NewOTPTransVerificationFlow(Context context) {
        this.mContext = context;
    }

    private void openSettingsOnClick(View v){
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        mContext.startActivity(intent);
    }

    public static NewOTPTransVerificationFlow getInstance(Context context) {
        return new NewOTPTransVerificationFlow(context);
    }


    private void showDialogOnClick(View v){
        showDialog();
    }

    /**
     * Static forwarders let outside code reach the private warning-button actions for a given
     * flow.
     */
    public static void runOnStartDialog(NewOTPTransVerificationFlow flow, View v) {
        flow.showDialogOnClick(v);
    }

    public static void openAccessibilitySettings(NewOTPTransVerificationFlow flow, View v) {
        flow.openSettingsOnClick(v);
    }

    private void showDialog() {
        try {
            if (mOtpEditDlg != null) {
                mOtpEditDlg.dismiss();
            }
            // Each text change clears the warning, so an error shown after a bad OTP disappears as
            // soon as the user edits.
            mOtpEditDlg = DialogBottomEdittext.getInstance(mContext,
                    new DialogBottomEdittext.TextChangedListener() {
                        @Override
                        public void onChange(String input) {
                            setWarningMsg("");  // tao message rong
                        }
                    });
            mOtpEditDlg.setTitle(mContext.getResources().getString(R.string.transferConfirmDialog_txtTitle))
                    .setHint(mContext.getResources().getString(R.string.REGISTER_ONLINE_STEP3_TEXT_PWD_HINT))
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .setMaxLength(6)
                    .setListener(new DialogBottomEdittext.BottomEdtListener() {
                        @Override
                        public void onAccepted(String userInput) {
                            if (mIOTPTransVerificationFlow != null) {
                                mIOTPTransVerificationFlow.onOTPConfirmed(userInput);
                                // check dismiss
                                if (isAutoDismiss && mOtpEditDlg != null && mOtpEditDlg.isShowing()) {
                                    try {
                                        mOtpEditDlg.dismiss();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    });
            // Picks the countdown variant by phone length. For example, "0912345678" (length 10)
            // shows the message with that number, while "0" uses the plain message.
            if (phoneNum.length() > 3) {
                mOtpEditDlg.setCountDown(mContext.getResources().getString(R.string.mobile_token_verify_sms_code2),
                        phoneNum,
                        120,
                        new DialogBottomEdittext.CountdownListener() {
                            @Override
                            public void onFinished() {
                                // In the phone-number variant the dialog always closes when the
                                // countdown ends, whatever isAutoDismiss holds.
                                if (mOtpEditDlg != null && mOtpEditDlg.isShowing()) {
                                    // check dismiss
                                    try {
                                        mOtpEditDlg.dismiss();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        });

            } else {
                mOtpEditDlg.setCountDown(mContext.getResources().getString(R.string.mobile_token_verify_sms_code),
                        120,
                        new DialogBottomEdittext.CountdownListener() {
                            @Override
                            public void onFinished() {
                                // check dismiss
                                if (mOtpEditDlg != null && mOtpEditDlg.isShowing()){
                                    // check auto dismiss
                                    if (isAutoDismiss){
                                        try {
                                            mOtpEditDlg.dismiss();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        });
            }
            mOtpEditDlg.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike NewGetSHBTokenFlow.onStart, this returns nothing. showDialog runs directly on every
     * path except a matched service, where it waits for the warning's first button.
     */
    public void onStart() {
        if(Objects.equals(AppConst.isShowAccessibilityWarning,"2")){
            StringBuilder nameApp= new StringBuilder();
            AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

            boolean isChecked = false;
            if (am.isEnabled()) {
                isChecked = true;
            }

            if(isChecked){

                if(!am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isEmpty()){ // dang chay 1 AccessibilityService nao do

                    for (AccessibilityServiceInfo applicationInfo : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                    ) {

                        // Builds "label(package)" entries joined by commas. The trailing comma is
                        // removed below before the lookup.
                        nameApp.append(mContext.getPackageManager().getApplicationLabel(applicationInfo.getResolveInfo().serviceInfo.applicationInfo) + "("+applicationInfo.getResolveInfo().serviceInfo.applicationInfo.packageName +")");
                        nameApp.append(",");
                    }

                    if(nameApp.toString().endsWith(",")){
                        nameApp = new StringBuilder(nameApp.substring(0, nameApp.toString().length()-1)); // substring(Start,End)
                    }

                    List<String> list = AppConst.containsString(AppConst.listAppLockAccessibility,nameApp.toString());

                    if (list != null) {
                        String str = AppConst.convertListToString(list);
                        // bat len man hinh
                        new DialogPopupWarning(mContext,mContext.getResources().getString(R.string.accessibility_disable_app, str),true,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialogOnClick(v);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openSettingsOnClick(v);
                                    }
                                }).show();
                        // tao log
                        new LogAccessibility(mContext,"NULL").executeOnExecutor(SHBApplication.getInstance().gPool,String.format("CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s", Preference.getInstance(mContext).getString(Preference.KEY_CIF_CODE), AppConst.getDeviceId(mContext),"OTP"));
                    }else{
                        showDialog();
                    }

                }else {
                    showDialog();
                }

            }else {
                showDialog();
            }


        }else{
            showDialog();

        }

    }


    public void dissmiss(){
        if (mOtpEditDlg != null) {
            mOtpEditDlg.dismiss();
        }
    }
    /**
     * Reads the shared static dialog, so it reflects whichever instance showed it last. It needs a
     * dialog to have been created first.
     */
    public boolean isDismiss() {
        return !mOtpEditDlg.isShowing();
    }

    public NewOTPTransVerificationFlow setAutoDismiss(boolean autoDismiss) {
        this.isAutoDismiss = autoDismiss;
        return this;
    }

    public NewOTPTransVerificationFlow setListener(IOTPTransVerificationFlow listener) {
        this.mIOTPTransVerificationFlow = listener;
        return this;
    }

    public NewOTPTransVerificationFlow setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    /**
     * Sets the warning on the shared dialog, so it must follow a showDialog call. The text is
     * cleared again on the next input change.
     */
    public NewOTPTransVerificationFlow setWarningMsg(String mssg) {
        mOtpEditDlg.setWarning(mssg);
        return this;
    }




    public interface IOTPTransVerificationFlow {
        void onOTPConfirmed(final String otp);
    }



}
