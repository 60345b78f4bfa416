/*
 * Runs a token activation sequence through dialogs. onStart opens a six-digit code entry with a
 * countdown. The entered code goes to setNewPIN, which submits it through MKDoActiveService. A "0"
 * reply opens a PIN entry whose PIN is handed to SdkNative, followed by a completion dialog whose
 * dismissal calls the listener's onSuccess. mPushAccessCodeDialog is assigned in onStart and read
 * in the service callback, so setNewPIN depends on onStart having run first.
 */
package vn.cyrorel.mbanking.flow;

import android.content.Context;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTransactionDone;
import vn.cyrorel.mbanking.service.MKService.MKDoActiveService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;

public class SHBTokenConfirmMBRegisterFlow {
    /**
     * Countdown length passed to setCountDown; when it runs out, onCountDownFinished dismisses the
     * code dialog.
     */
    private final static int ACCESS_CODE_EXPTIME = 120;

    private Context mContext;
    private DialogPinEntry mPushAccessCodeDialog;
    /**
     * Created once per flow object, shown before the service call and dismissed at the start of
     * its callback whatever the reply.
     */
    private ProgressbarDialog mProgressbarDialog;
    private DialogBottomEdittext mInputDialog;
    /**
     * May stay null if setListener is never called; every use is null-checked.
     */
    private ISHBTokenRenewPinFlow mISHBTokenRenewPinFlow;

    /**
     * Only onSuccess is invoked within this class.
     */
    public interface ISHBTokenRenewPinFlow {
        public void onSuccess();
        public void onError();
    }

    /**
     * Builds a new flow on each call, so dialogs and listener are not shared between callers.
     */
    public static SHBTokenConfirmMBRegisterFlow getInstance(Context context) {
        return new SHBTokenConfirmMBRegisterFlow(context);
    }

    /**
     * Returns this so calls chain, as in getInstance(ctx).setListener(l).onStart().
     */
    public SHBTokenConfirmMBRegisterFlow setListener(ISHBTokenRenewPinFlow listener) {
        mISHBTokenRenewPinFlow = listener;
        return this;
    }

    public SHBTokenConfirmMBRegisterFlow(Context context){
        this.mContext = context;
        this.mProgressbarDialog = new ProgressbarDialog(mContext);
    }

    public void onStart() {
        // Any exception while building or showing the code dialog is printed and swallowed,
        // leaving no dialog and no listener callback.
        try {
            mPushAccessCodeDialog =  DialogPinEntry.getInstance(mContext);
            // The 6 sets the entry length, the same length the PIN dialog uses later.
            mPushAccessCodeDialog.setDataViewStandard(
                    mContext.getResources().getString(R.string.login_btn_active_hint)
                    , "", 6);
            mPushAccessCodeDialog.setCountDown(mContext.getResources().getString(R.string.mobile_token_verify_sms_code), ACCESS_CODE_EXPTIME);
            mPushAccessCodeDialog.setListener(new DialogPinEntry.PinEntryListener() {
                @Override
                public void onPinEntered(int code, String pin) {
                    // The int argument is ignored; only the entered text is submitted.
                    setNewPIN(pin);
                }

                @Override
                public void onCountDownFinished() {
                    mPushAccessCodeDialog.dismiss();
                }
            }).show();

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears existing tokens and submits the code; deleteAllExistingTokens runs before the request
     * and whatever its outcome.
     */
    private void setNewPIN(String pin){
        mProgressbarDialog.show();
        SdkNative.getInstance().deleteAllExistingTokens();
        MKDoActiveService.doActiveCodeBuilder(pin)
                .execute(new MKReceiver() {
                    @Override
                    public void onReceiver(String string) {

                        mProgressbarDialog.dismiss();
                        // The reply is matched as a string. Only "0" moves on; every other value
                        // keeps the code dialog open with a warning so the user can retry before
                        // the countdown ends.
                        switch (string){
                            case "0":
                                // Closed only on success, because the failure branches write their
                                // warnings into this dialog.
                                mPushAccessCodeDialog.dismiss();
                                final DialogPinEntry instance = DialogPinEntry.getInstance(mContext);
                                instance.setDataViewStandard(mContext.getResources().getString(R.string.mobile_token_title)
                                        , mContext.getResources().getString(R.string.mobile_token_pin_entry), 6);
                                instance.setEnableTwoStep(true);
                                instance.setListener(new DialogPinEntry.PinEntryListener() {
                                    @Override
                                    public void onPinEntered(int requirePinCode, String pin) {
                                        // The PIN is handed to the SDK before this dialog is
                                        // dismissed.
                                        SdkNative.getInstance().setPin(pin);  //Set new PIN

                                        //Set PIN thành công
                                        instance.dismiss();
                                        mContext.getResources().getString(R.string.mobile_token_active_successful);
                                        String message = mContext.getResources().getString(R.string.mobile_token_active_successful);
                                        // The done dialog dismisses itself after a countdown of 3
                                        // or by cancel; either way onDismiss ends the flow.
                                        DialogTransactionDone.getInstance(mContext)
                                                .setContent(message)
                                                .setCountDownDismiss(3)
                                                .setDlCancelable(true)
                                                .setListener(new DialogTransactionDone.DialogTransactionDoneListener() {
                                                    @Override
                                                    public void onDismiss() {
                                                        // Guarded because this field may still be null when
                                                        // the flow ends.
                                                        if (mInputDialog != null) {
                                                            mInputDialog.dismiss();
                                                        }
                                                        if(mISHBTokenRenewPinFlow != null){
                                                            mISHBTokenRenewPinFlow.onSuccess();
                                                        }
                                                    }
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onCountDownFinished() {

                                    }
                                });
                                instance.show();
                                break;
                            // "91" shows the same warning text as the default branch.
                            case "91":
                                mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_incorect));
                                break;
                            // "89" and "90" each show their own warning resource in the code
                            // dialog.
                            case "89":
                                mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_over_limit));
                                break;
                            case "90":
                                mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_expired));
                                break;
                            default:
                                mPushAccessCodeDialog.setWarning(mContext.getResources().getString(R.string.mobile_token_err_access_code_incorect));
                                break;
                        }
                    }
                });
    }
}
