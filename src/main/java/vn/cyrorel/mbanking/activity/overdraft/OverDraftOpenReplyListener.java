package vn.cyrorel.mbanking.activity.overdraft;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.OverDraftCreateOTPResponse;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Reply to the opening request: status "0" with a verify method starts verification; without one,
 * or "28" for a token user, the user is asked to register a mobile token.
 */
class OverDraftOpenReplyListener implements OverdraftDataServices.OverdraftListener {
    public final OverDraftThirdActivity activity;

    public OverDraftOpenReplyListener(OverDraftThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError e) {
        new DialogError(activity).show();
    }

    @Override
    public void onFinish(OverDraftCreateOTPResponse response) {
        if ("0".equals(response.status)) {
            if (response.verifyInfo == null) {
                DialogMessage dialog = new DialogMessage(activity, activity.getString(R.string.Warning), activity.getString(R.string.mobile_token_inactive_warning), null);
                dialog.setListener(new ThirdActivityDialogListener(this, 0));
                dialog.show();
            } else {
                activity.verify(response);
            }
        } else if ("28".equals(response.status) && BusinessUtils.getAuthMethod(activity) == AppConst.AUTH_METHOD_MTOKEN) {
            DialogMessage dialog = new DialogMessage(activity, activity.getString(R.string.Warning), activity.getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(new ThirdActivityDialogListener(this, 1));
            dialog.show();
        } else {
            new DialogError(activity, response.statusDetail.respDescEn, response.statusDetail.respDescVn).show();
        }
    }

    public static void launchTokenRegisterAfterPrompt(OverDraftOpenReplyListener listener) {
        listener.activity.openTokenRegister();
    }

    public static void launchTokenRegisterAfterError(OverDraftOpenReplyListener listener) {
        listener.activity.openTokenRegister();
    }
}
