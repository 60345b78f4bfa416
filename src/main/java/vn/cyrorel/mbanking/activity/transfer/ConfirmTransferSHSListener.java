/*
 * Handles the reply to the transfer-confirm request and turns each outcome into a next step on the
 * confirmation screen. onSuccess parses the JSON with Gson, closes the loading dialog it shares
 * with the activity, and branches on the status code. Success is handed to the activity's
 * controller, an invalid-token status sends the user to login, and any other status shows an error
 * dialog whose close finishes the activity. onError does the same for a failed request. The static
 * finish helpers let ConfirmTransferDialogListener reach the private dismiss methods.
 */
package vn.cyrorel.mbanking.activity.transfer;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.shs.responseConfirmTransferSHS.ResponseConfirmTransferSHS;
import vn.cyrorel.mbanking.utility.Preference;

class ConfirmTransferSHSListener
implements IEkyc {
    public final TransferConfirmSHSActivity activity;
    public final DialogLoading dialogLoading;

    public ConfirmTransferSHSListener(TransferConfirmSHSActivity transferConfirmSHSActivity, DialogLoading dialogLoading) {
        this.activity = transferConfirmSHSActivity;
        this.dialogLoading = dialogLoading;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The JSONObject is turned back into text and mapped onto the response model, since Gson
        // reads strings rather than org.json objects.
        final ResponseConfirmTransferSHS responseConfirmTransferSHS = new Gson().fromJson(String.valueOf(response), ResponseConfirmTransferSHS.class);
        this.dialogLoading.dismiss();
        if (responseConfirmTransferSHS.getStatus().equals("0")) {
            // Status 0 is the success case; the core transaction reference goes to the controller
            // and no dialog is shown here.
            TransferConfirmSHSActivity.getTransferConfirmController(this.activity).handleWithSuccess(responseConfirmTransferSHS.getCoreTxnoRef());
            return;
        }
        if (responseConfirmTransferSHS.getStatus().equals("14")) {
            // Status 14: tapping the message button opens login in a fresh task through
            // InvalidTokenLoginClickListener.
            DialogMessage dialog = new DialogMessage(this.activity, "Example Bank", this.activity.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new InvalidTokenLoginClickListener(this));
            dialog.show();
            return;
        }
        if (responseConfirmTransferSHS.getStatus().equals("30")) {
            DialogErrorRegisterAuto dialog2 = new DialogErrorRegisterAuto(this.activity);
            dialog2.setMessage(this.activity.getString(R.string.forgot_pwd_confirm_error));
            // Action type 1 makes closing this dialog dismiss it and finish the activity.
            dialog2.setDialogData(new ConfirmTransferDialogListener(this, dialog2, 1));
            dialog2.show();
            return;
        }
        DialogErrorRegisterAuto dialog3 = new DialogErrorRegisterAuto(this.activity);
        // The description language follows the saved language setting. Only "vi" picks the
        // Vietnamese text, and a missing setting defaults to "en", so English is shown.
        String title = Preference.getInstance(this.activity).getString(Preference.KEY_SETTING_LANG, "en").equals("vi")
                ? responseConfirmTransferSHS.getStatusDetail().getRespDescVn()
                : responseConfirmTransferSHS.getStatusDetail().getRespDescEn();
        dialog3.setMessage(title);
        dialog3.setDialogData(new ConfirmTransferDialogListener(this, dialog3, 2));
        dialog3.show();
    }

    private void dismissAndFinishUpdate(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        this.activity.finish();
    }

    private void dismissAndFinishAuth(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        this.activity.finish();
    }

    private void dismissAndFinishDefault(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        this.dialogLoading.dismiss();
        // A failed request gets a generic update-failure message instead of a server description,
        // and action type 0 finishes the activity on close.
        DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(this.activity);
        dialog.setMessage(this.activity.getString(R.string.dialog_update_fail_message));
        dialog.setDialogData(new ConfirmTransferDialogListener(this, dialog, 0));
        dialog.show();
    }

    public static void finishAfterStatusError(ConfirmTransferSHSListener listener, DialogErrorRegisterAuto dialogErrorRegisterAuto) {
        listener.dismissAndFinishDefault(dialogErrorRegisterAuto);
    }

    public static void finishAfterAuthError(ConfirmTransferSHSListener listener, DialogErrorRegisterAuto dialogErrorRegisterAuto) {
        listener.dismissAndFinishAuth(dialogErrorRegisterAuto);
    }

    public static void finishAfterUpdateError(ConfirmTransferSHSListener listener, DialogErrorRegisterAuto dialogErrorRegisterAuto) {
        listener.dismissAndFinishUpdate(dialogErrorRegisterAuto);
    }
}
