/*
 * Asks the user to confirm cancelling a loan and, on confirm, sends the cancel request through
 * LoanAmountApiService with tideNo. A successful reply opens LoanCancelSuccessActivity with
 * coreDate and co and then closes this dialog. A server-side rejection shows the status detail's
 * descriptions in an error dialog, and a transport failure goes to checkNetwork, which chooses a
 * dialog from connectivity and the HTTP status. The three values come from the constructor and are
 * only read after that.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.telviren.idg.sdk.fj;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.activity.loanamount.LoanCancelSuccessActivity;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtp;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class LoanCancellationDialog extends AlertDialog implements View.OnClickListener {
    /**
     * tideNo identifies the loan in the cancel request; co and coreDate are not sent and are only
     * forwarded to the success screen.
     */
    private String tideNo;
    private String co;
    private String coreDate;
    //    view
    private Button btnConfirm;
    private Button btnNoConfirm;

    //    server
    private LoanAmountApiService loanAmountApiService;

    public LoanCancellationDialog(Context context, String tideNo, String co, String coreDate) {
        super(context);
        this.tideNo = tideNo;
        this.co = co;
        this.coreDate = coreDate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loan_cancellation);
//        anh xa
        btnConfirm = findViewById(R.id.btnConfirm);
        btnNoConfirm = findViewById(R.id.btnNoConfirm);
//        khoi tao view
        initView();
//        khoi tao event
        initEvent();
    }

    private void initEvent() {
        btnConfirm.setOnClickListener(this);
        btnNoConfirm.setOnClickListener(this);
    }

    private void initView() {
        // The service is built here during onCreate, so confirmCancelLoanAmount can only work once
        // the dialog has been created.
        loanAmountApiService = new LoanAmountApiService(getContext());
        fj.q(0, getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCloseDialog:
            case R.id.btnNoConfirm:
                dismiss();
                break;
            case R.id.btnConfirm:
                confirmCancelLoanAmount();
                break;
        }
    }

    // OK of the error dialogs that checkNetwork shows (500, another code, timeout): each closes
    // this dialog.
    public static void onClickDismiss(LoanCancellationDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Only dismisses the given dialog and displays nothing.
     */
    public static void showError(LoanCancellationDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Like showError, it only dismisses the given dialog.
     */
    public static void showOtpInput(LoanCancellationDialog dialog) {
        dialog.dismiss();
    }

    private void confirmCancelLoanAmount() {
        loanAmountApiService.callApiCancelLoanAmount(getContext(),"8.5", tideNo, new LoanAmountApiService.GetConfirmOtpListener() {
            @Override
            public void onFinish(ResponseConfirmOtp responseConfirmOtp) {
                // The success screen is started from the dialog's context before the dialog
                // closes.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_PUSH_CORE_DATE", coreDate);
                bundle.putString("KEY_PUSH_CO", co);
                ActivityUtils.nextActivity(getContext(), LoanCancelSuccessActivity.class, bundle);
                dismiss();
            }

            @Override
            public void onShowDialogError(ResponseConfirmOtp responseConfirmOtp) {
                // The status detail's two description strings go to the error dialog, and this
                // dialog stays open behind it, so the user can confirm again or back out.
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), responseConfirmOtp.statusDetail.respDescEn,
                        responseConfirmOtp.statusDetail.respDescVn, null);
                dialogErrorLoanAmount.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    public void checkNetwork(VolleyError error) {
        // Being offline takes precedence over the error's details: the warning is shown and this
        // dialog stays open.
        if (!UiUtils.isNetworkAvailable(getContext())) {
            new DialogMessage(getContext(),
                    getContext().getResources().getString(R.string.dialogTitle_warning),
                    getContext().getString(R.string.alert_NoConnect),
                    null).show();
        } else {
            NetworkResponse response = error.networkResponse;
            // Volley leaves networkResponse null when no HTTP reply arrived, for example on a
            // timeout, and the else branch reports that case as TIMEOUT.
            if (response != null) {
//                server
                int responseCode = response.statusCode;
                // The check below looks for the digit 5 in the decimal text: 500 gives "500" and
                // takes the first branch, while 404 gives "404" and gets the generic dialog.
                String reponseCodeStr = String.valueOf(responseCode);

//                bao loi 500
                if (reponseCodeStr.contains("5")) {
                    DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "500");
                    // Closing the error dialog also closes this one, unlike the offline case.
                    dialogErrorLoanAmount.setListener(() -> {
                        dismiss();
                    });
                    dialogErrorLoanAmount.show();
//                    bao loi ko phai 500
                } else {
                    DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext());
                    dialogErrorLoanAmount.setListener(() -> {
                        dismiss();
                    });
                    dialogErrorLoanAmount.show();
                }
//              app
            } else {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "TIMEOUT");
                dialogErrorLoanAmount.setListener(() -> {
                    dismiss();
                });
                dialogErrorLoanAmount.show();
            }
        }
    }
}
