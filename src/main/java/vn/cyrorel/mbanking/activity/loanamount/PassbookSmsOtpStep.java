package vn.cyrorel.mbanking.activity.loanamount;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.PassbookErrorDialogListener;

import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanAmountWithPassBook;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;
import vn.cyrorel.mbanking.utility.ActivityUtils;

/**
 * The SMS OTP step of FinalizationOfPassbookActivity, as OtpVerificationListener reaches it for
 * every type but 0: the typed code settles the passbook (its loans are paid from it) and the
 * success screen opens with the passbook's account.
 */
class PassbookSmsOtpStep {
    public final FinalizationOfPassbookActivity activity;
    public final String accountNo;

    public PassbookSmsOtpStep(FinalizationOfPassbookActivity activity, String accountNo) {
        this.activity = activity;
        this.accountNo = accountNo;
    }

    // Closes the OTP dialog and settles the passbook with the entered OTP.
    private void settle(NewOTPTransVerificationFlow flow, ResponseOTPLoanAmount verify, String otpValue) {
        flow.dissmiss();
        new LoanAmountApiService(activity).callApiFinalizationOfPassbook(activity, "8.5", "", "", accountNo,
                verify.data.getReqId(), otpValue, new LoanAmountApiService.GetListLoanAmountWithPassBookListener() {
                    @Override
                    public void onFinish(ResponseLoanAmountWithPassBook response) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_PUSH_OBJECT_SAVING_INFO", accountNo);
                        ActivityUtils.nextActivity(activity, SuccessFinalizationOfPassbookActivity.class, bundle);
                    }

                    @Override
                    public void onShowDialogError(ResponseLoanAmountWithPassBook response) {
                        DialogErrorLoanAmount dialog = new DialogErrorLoanAmount(activity, response.statusDetail.respDescEn,
                                response.statusDetail.respDescVn, null);
                        dialog.setListener(new PassbookErrorDialogListener(activity, 7));
                        dialog.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        activity.checkNetwork(error);
                    }
                });
    }

    public static void runOtpFinishCallback(PassbookSmsOtpStep step, NewOTPTransVerificationFlow flow,
            ResponseOTPLoanAmount verify, String otpValue) {
        step.settle(flow, verify, otpValue);
    }
}
