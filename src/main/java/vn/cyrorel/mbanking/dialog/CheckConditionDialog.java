/*
 * Shows a condition message in the app's language. When the user taps continue, it closes and asks
 * LoanAmountApiService for the user's savings passbooks. With none it opens a message saying so,
 * and with some it starts the mortgage loan registration screen, passing the SavingInfo given at
 * construction as JSON. Error replies show the service's own texts, and failed requests show a
 * dialog chosen by network state and HTTP status. It reuses the age-check layout and changes the
 * button text to continue.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationOneActivity;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.model.autoBilling.responseList.ResponseListSaving;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CheckConditionDialog extends AlertDialog implements View.OnClickListener {
    private TextView btnBackDialogAgeCheck;
    private TextView tvContent;
    private String titleVi;
    private String titleEng;
    private LoanAmountApiService loanAmountApiService;
    /**
     * Set only when no passbooks come back, so the opened message dialog stays referenced.
     */
    private AgeCheckDialog ageCheckDialog;
    private SavingInfo savingInfo;

    public CheckConditionDialog(Context context, String titleEng, String titleVi, SavingInfo savingInfo) {
        super(context);
        this.titleEng = titleEng;
        this.titleVi = titleVi;
        this.savingInfo = savingInfo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_age_check);

        btnBackDialogAgeCheck = findViewById(R.id.btnBackDialogAgeCheck);
        tvContent = findViewById(R.id.tvContent);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        btnBackDialogAgeCheck.setText(getContext().getString(R.string.text_continue));
        // Only a language setting of "vi", in any letter case, picks the Vietnamese text. Every
        // other value shows the English one.
        if (Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG).equalsIgnoreCase("vi"))
            tvContent.setText(titleVi);
        else
            tvContent.setText(titleEng);
    }


    private void initView() {
        // Built with the dialog's context, and gotoNext still uses it after the dialog has closed.
        loanAmountApiService = new LoanAmountApiService(getContext());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btnBackDialogAgeCheck) {
            // The dialog closes before the request starts, and the callbacks below still run
            // against its context.
            dismiss();
            gotoNext();
        }
    }

    private void initEvent() {
        btnBackDialogAgeCheck.setOnClickListener(this);
    }

    private void gotoNext() {
        loanAmountApiService.callApiPassbookListDrop(getContext(), "8.5", new LoanAmountApiService.GetPassbookListDropListener() {
            @Override
            public void onFinish(ResponseListSaving responseListSaving) {
                int size = responseListSaving.data.size();
                // An empty data list means the user has no passbooks, so they get a message
                // instead of moving on.
                if (size == 0) {
                    openCheckPassBook();
                } else {
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    // SavingInfo travels as a JSON string under a bundle key, so the next screen
                    // has to parse it back with the same class.
                    String json = gson.toJson(savingInfo);
                    bundle.putString("KEY_TIETKIEM_SAVING_INFO", json);
                    bundle.putString("KEY_CHECK_CLOSE_MORTGAGE_LOAN", "KEY_LIST_LOAN_AMOUNT");
                    ActivityUtils.nextActivity(getContext(), MortgageLoanRegistrationOneActivity.class, bundle);
                    dismiss();
                }
            }

            @Override
            public void onShowDialogError(ResponseListSaving responseListSaving) {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(),
                        responseListSaving.statusDetail.respDescEn, responseListSaving.statusDetail.respDescVn, null);
                dialogErrorLoanAmount.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }


    public void checkNetwork(VolleyError error) {

        // Being offline is checked first, so with no network the no-connection warning shows
        // whatever the error holds.
        if (!UiUtils.isNetworkAvailable(getContext())) {
            new DialogMessage(getContext(), getContext().getResources().getString(R.string.dialogTitle_warning),
                    getContext().getString(R.string.alert_NoConnect),
                    null).show();
        } else {
            // A failure with no response while a network is present is treated as a timeout.
            if (error.networkResponse != null) {
                String statusCode = String.valueOf(error.networkResponse.statusCode);
                // A status whose decimal form contains a 5 anywhere shows the "500" dialog. For
                // example, 503 goes here and 404 goes to the general error.
                if (statusCode.contains("5")) {
                    DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "500");
                    // Each of the three error dialogs closes this dialog when its listener fires.
                    // The three handlers below differ only in name.
                    dialogErrorLoanAmount.setListener(() -> dismissOn500Error());
                    dialogErrorLoanAmount.show();

                } else {
                    DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext());
                    dialogErrorLoanAmount.setListener(() -> dismissOnOtherError());
                    dialogErrorLoanAmount.show();
                }
            } else {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "TIMEOUT");
                dialogErrorLoanAmount.setListener(() -> dismissOnTimeout());
                dialogErrorLoanAmount.show();
            }
        }


    }


    private void dismissOnTimeout() {
        dismiss();
    }

    private void dismissOnOtherError() {
        dismiss();
    }

    private void dismissOn500Error() {
        dismiss();
    }

    public void openCheckPassBook() {
        ageCheckDialog = new AgeCheckDialog(getContext(), getContext().getString(R.string.you_do_not_have_a_passbook));
        ageCheckDialog.show();
        // Copies the window's attributes after show() and widens the window to 90% of the screen,
        // so a 1080-pixel-wide screen gives 972 pixels.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(ageCheckDialog.getWindow().getAttributes());
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        ageCheckDialog.getWindow().setAttributes(layoutParams);

    }

}
