/*
 * Receives the result of creating the transfer and picks how the user must authorise it. On
 * success the reply is stored on the activity, because the later confirm call reads its request
 * ids and challenge code from there. The user's configured auth method then chooses between an SMS
 * OTP flow and the mobile-token path, which may first require a face check. On failure an error
 * dialog is shown whose close finishes the activity through TransferDialogListener action 0.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.text.TextUtils;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.transfer.TransferConfirmSHSController;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.shs.responseCreateTransferSHS.ResponseCreateTransferSHS;
import vn.cyrorel.mbanking.utility.BusinessUtils;

class CreateTransferSHSListener implements TransferConfirmSHSController.TransferWorkerListener {

    public final TransferConfirmSHSActivity activity;
    public final DialogLoading dialogLoading;

    public CreateTransferSHSListener(TransferConfirmSHSActivity transferConfirmSHSActivity, DialogLoading dialogLoading) {
        this.activity = transferConfirmSHSActivity;
        this.dialogLoading = dialogLoading;
    }

    private void dismissAndFinish(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onTransferError(String customErrorTitle, String errorMsg) {
        this.dialogLoading.dismiss();
        DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(this.activity);
        dialog.setMessage(errorMsg);
        // Action type 0 routes the close to finishAfterTransferError on this listener, which
        // dismisses the dialog and finishes the activity.
        dialog.setDialogData(new TransferDialogListener(this, dialog, 0));
        dialog.show();
    }

    @Override
    public void onSuccess(ResponseCreateTransferSHS responseCreateTransferSHS) {
        this.dialogLoading.dismiss();
        // Stored first: the challenge code on the next lines and the later confirm call both read
        // the reply back from the activity.
        TransferConfirmSHSActivity.setResponseTransferSHS(this.activity, responseCreateTransferSHS);
        // Upper-cased so that limit types sent as "c" or "d" still take the face-check branch
        // below.
        String limitType = responseCreateTransferSHS.getLimitType().toUpperCase();
        int authType = BusinessUtils.getAuthMethod(this.activity);
        final String challengeCode = TransferConfirmSHSActivity.getResponseTransferSHS(this.activity).getVerifyInfo().getChallengeCode();
        switch (authType) {
            case AppConst.AUTH_METHOD_MSMS: // OTP
                String mobile = BusinessUtils.getMobile(this.activity);
                final NewOTPTransVerificationFlow verifyFlow = NewOTPTransVerificationFlow.getInstance(this.activity);
                this.dialogLoading.dismiss();
                // The OTP flow gets the customer's mobile number before it starts; a confirmed
                // code reaches TransferSHSOtpListener, which sends it to the confirm API.
                verifyFlow.setPhoneNum(mobile);
                verifyFlow.setListener(new TransferSHSOtpListener(this, verifyFlow)).onStart();
                return;
            case AppConst.AUTH_METHOD_MTOKEN: // mobile token, with face authentication for limit types C and D
                boolean isActivated = SdkNative.getInstance().checkAppActivated();
                this.dialogLoading.dismiss();
                if (!isActivated) {
                    // When the token app is not activated, the warning dialog's OK opens the token
                    // registration screen instead of continuing the transfer.
                    DialogMessage dialog2 = new DialogMessage(this.activity, this.activity.getResources().getString(R.string.Warning), this.activity.getResources().getString(R.string.mobile_token_inactive_warning), null);
                    dialog2.setListener(new TransferSHSTokenWarningListener(this));
                    dialog2.show();
                } else if (!TextUtils.isEmpty(challengeCode)) {

                    if (limitType.equals("C") || limitType.equals("D")) {
                        // If the stored biometric flag is UNMATCH or FALSE, the add-biometric
                        // dialog is shown and this transfer goes no further. Otherwise a face
                        // check runs and, on success, the token flow starts.
                        if (TransferConfirmSHSActivity.isBiometricUnmatched(this.activity)) {
                            TransferConfirmSHSActivity.showAddBiometricDialog(this.activity);
                        } else {
                            TransferConfirmSHSActivity.faceAuthenticate(this.activity, this.dialogLoading);
                        }
                    } else {
                        TransferConfirmSHSActivity.startTokenCodeFlow(this.activity);
                    }
                }
                return;
            default:
                break;
        }
    }

    public static void finishAfterTransferError(CreateTransferSHSListener listener, DialogErrorRegisterAuto dialog) {
        listener.dismissAndFinish(dialog);
    }
}
