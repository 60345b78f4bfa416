package vn.cyrorel.mbanking.activity.autobilling;

import android.content.Intent;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseDateAuto;

/**
 * Handles the reply to the date change. Status "0" reports success, "14" (invalid session) returns
 * to Login, anything else or a network failure shows an error; each dialog closes the screen.
 */
class EditDateReplyListener implements IEkyc {
    public final EditDateAutoBill activity;
    public final DialogLoading loading;

    public EditDateReplyListener(EditDateAutoBill editDateAutoBill, DialogLoading loading) {
        this.activity = editDateAutoBill;
        this.loading = loading;
    }

    @Override
    public void onSuccess(JSONObject response) {
        loading.dismiss();
        ResponseDateAuto reply = new Gson().fromJson(String.valueOf(response), ResponseDateAuto.class);
        DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(activity);
        if ("0".equals(reply.getStatus())) {
            dialog.setMessage(activity.getString(R.string.autobill_txtUpdateSuccess));
            dialog.setDialogData(new EditDateDialogCloseListener(this, dialog, 1));
        } else if ("14".equals(reply.getStatus())) {
            new DialogMessage(activity, "Bank", activity.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }).show();
            return;
        } else {
            dialog.setMessage(activity.getString(R.string.ErrorTransfer));
            dialog.setDialogData(new EditDateDialogCloseListener(this, dialog, 0));
        }
        dialog.show();
    }

    @Override
    public void onError(VolleyError error) {
        loading.dismiss();
        DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(activity);
        dialog.setMessage(activity.getString(R.string.dialog_update_fail_message));
        dialog.setDialogData(new EditDateDialogCloseListener(this, dialog, 0));
        dialog.show();
    }

    public static void dismissErrorAndFinish(EditDateReplyListener owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }

    public static void dismissSuccessAndFinish(EditDateReplyListener owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
