/*
 * Shows a notice dialog whose only button starts a two-step loan flow through
 * LoanAmountApiService. Tapping the button closes the notice and calls the condition-check API. On
 * success it asks for the passbook list: a non-empty list opens
 * MortgageLoanRegistrationOneActivity with the SavingInfo as JSON, and an empty one opens
 * AgeCheckDialog. Errors the service reports open CheckConditionDialog or DialogErrorLoanAmount.
 * Volley errors go through checkNetwork, which picks an error dialog from connectivity and the
 * HTTP status.
 */
package vn.cyrorel.mbanking.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationOneActivity;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseCheckCondition;
import vn.cyrorel.mbanking.model.autoBilling.responseList.ResponseListSaving;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CircularDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Extras for the next activity. initView recreates this empty on each onCreate, and gotoNext
     * fills it only when passbooks exist.
     */
    public Bundle activityExtras;
    private Button btnUnderstood;
    private LoanAmountApiService loanAmountApiService;
    private SavingInfo savingInfo;
    private CheckConditionDialog checkConditionDialog;
    private AgeCheckDialog ageCheckDialog;

    public CircularDialog(Context context, SavingInfo savingInfo) {
        super(context);
        // savingInfo is handed to CheckConditionDialog and serialized into the next activity's
        // extras.
        this.savingInfo = savingInfo;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circular_dialog);
        btnUnderstood = findViewById(R.id.btnUnderstood);
        // initView must run before initEvent and before any tap, because it creates
        // loanAmountApiService and activityExtras, which the button's flow uses.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btnUnderstood.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {
        loanAmountApiService = new LoanAmountApiService(getContext());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog does not close it, so the button is the way forward.
        setCanceledOnTouchOutside(false);
        activityExtras = new Bundle();

    }

    /**
     * Picks the error dialog for a failed request. Offline gives a warning DialogMessage. Online
     * with no HTTP response, such as a timeout, gives the TIMEOUT variant. Otherwise the status
     * code picks the 500 variant or the generic one.
     */
    public void checkNetwork(VolleyError error) {
        boolean isConnected = UiUtils.isNetworkAvailable(getContext());
        if (isConnected) {
            final NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                // The test is on the decimal text of the status. Any code that contains the digit
                // 5 takes this branch: 500 and 503 do, and so does 415, while 404 does not.
                if (String.valueOf(networkResponse.statusCode).contains("5")) {
                    DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "500");
                    // Each of the three error listeners just dismisses this dialog.
                    dialogErrorLoanAmount.setListener(this::dismissFromListener1);
                    dialogErrorLoanAmount.show();
                } else {
                    DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext());
                    dialogErrorLoanAmount.setListener(this::dismissFromListener2);
                    dialogErrorLoanAmount.show();
                }

            } else {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "TIMEOUT");
                dialogErrorLoanAmount.setListener(this::dismissFromListener0);
                dialogErrorLoanAmount.show();
            }
        } else {
            new DialogMessage(getContext(), getContext().getResources().getString(R.string.dialogTitle_warning), getContext().getString(R.string.alert_NoConnect), null).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnUnderstood) {
            // The notice is dismissed first. The API call below keeps running, and its callbacks
            // still use this dialog's context to show the follow-up dialogs.
            dismiss();
            checkCheckCondition();
        }
    }
    public void openCheckConditionDialog(String respDescEn, String respDescVn) {
        checkConditionDialog = new CheckConditionDialog(getContext(), respDescEn, respDescVn, savingInfo);
        checkConditionDialog.show();
        // Forces the width to 90% of the screen after show(), copying the other attributes so that
        // only the width changes. On a 1080 px wide display the dialog becomes 972 px wide.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(checkConditionDialog.getWindow().getAttributes());
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        checkConditionDialog.getWindow().setAttributes(layoutParams);
    }

    public void openCheckPassBook() {
        ageCheckDialog = new AgeCheckDialog(getContext(), getContext().getString(R.string.you_do_not_have_a_passbook));
        ageCheckDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(ageCheckDialog.getWindow().getAttributes());
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        ageCheckDialog.getWindow().setAttributes(layoutParams);
    }

    private void checkCheckCondition() {
        // Only onFinish continues to gotoNext. onShowDialogError shows the server's English and
        // Vietnamese texts in a generic error dialog, while onShowDialogErrorCondition routes the
        // same texts to CheckConditionDialog.
        loanAmountApiService.callApiCheckCondition(getContext(), "8.5", "", new LoanAmountApiService.GetCheckConditionListener() {
            @Override
            public void onFinish(ResponseCheckCondition response) {
                gotoNext();
            }

            @Override
            public void onShowDialogError(ResponseCheckCondition response) {
                String respDescEn = response.statusDetail.respDescEn;
                String respDescVn = response.statusDetail.respDescVn;
                new DialogErrorLoanAmount(getContext(), respDescEn, respDescVn, null).show();
            }

            @Override
            public void onShowDialogErrorCondition(ResponseCheckCondition response) {
                String respDescEn = response.statusDetail.respDescEn;
                String respDescVn = response.statusDetail.respDescVn;
                openCheckConditionDialog(respDescEn, respDescVn);
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }

        });
    }

    private void gotoNext() {
        loanAmountApiService.callApiPassbookListDrop(getContext(), "8.5", new LoanAmountApiService.GetPassbookListDropListener() {
            @Override
            public void onFinish(ResponseListSaving response) {
                // An empty passbook list ends the flow at the no-passbook dialog instead of
                // opening the registration screen.
                if (response.data.size() == 0) {
                    openCheckPassBook();
                } else {
                    // The saving info travels as JSON, and the second extra carries a fixed marker
                    // value for the next screen.
                    activityExtras.putString("KEY_TIETKIEM_SAVING_INFO", new Gson().toJson(savingInfo));
                    activityExtras.putString("KEY_CHECK_CLOSE_MORTGAGE_LOAN", "KEY_LIST_LOAN_AMOUNT");
                    ActivityUtils.nextActivity(getContext(), MortgageLoanRegistrationOneActivity.class,activityExtras);
                    dismiss();
                }
            }

            @Override
            public void onShowDialogError(ResponseListSaving response) {
                String respDescEn = response.statusDetail.respDescEn;
                String respDescVn = response.statusDetail.respDescVn;
                new DialogErrorLoanAmount(getContext(), respDescEn, respDescVn, null).show();

            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }

        });
    }


    private void dismissFromListener0() {
        dismiss();
    }

    private void dismissFromListener1() {
        dismiss();
    }

    private void dismissFromListener2() {
        dismiss();
    }

}
