/*
 * Asks whether to change the given passbook account's roll setting or to pick another book. Change
 * calls callChangeRoll with accountNo. On success it shows the caller's SuccessRollDialog at 90%
 * of screen width and closes this dialog. A service-reported error shows DialogErrorLoanAmount and
 * leaves this dialog open. Whenever the dialog stops, the callback set through setData runs, so
 * setData must be called before it can stop.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtp;

public class ConvertBookRollDialog extends AlertDialog implements View.OnClickListener {
    private Button btnChange, btnChooseAnotherBook;
    private PassDataConvertBookRoll passDataConvertBookRoll;
    private LoanAmountApiService loanAmountApiService;
    private SuccessRollDialog successRollDialog;
    private SavingDrop savingDrop;
    public String accountNo;

    public ConvertBookRollDialog(Context context, String accountNo, SuccessRollDialog successRollDialog, SavingDrop savingDrop) {
        super(context);
        this.accountNo = accountNo;
        this.successRollDialog = successRollDialog;
        this.savingDrop = savingDrop;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_convert_book_roll);
        btnChange = findViewById(R.id.btnChange);
        btnChooseAnotherBook = findViewById(R.id.btnChooseAnotherBook);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btnChange.setOnClickListener(this);
        btnChooseAnotherBook.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {
        loanAmountApiService = new LoanAmountApiService(getContext());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog does not close it, so one of the two buttons decides.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnChange) {
            changePassBookRollToNoRoll();
        } else if (id == R.id.btnChooseAnotherBook) {
            dismiss();
        }
    }

    public void openSuccessRollDialog() {
        successRollDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(successRollDialog.getWindow().getAttributes());
        // Example: a 1440 px wide screen gives a 1296 px wide success dialog, with the other
        // attributes copied unchanged.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        successRollDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop follows every dismissal, so the caller is told after both a successful change and
        // choosing another book. It gets no argument telling the two apart.
        passDataConvertBookRoll.passDataConvertBookRoll();
    }

    private void changePassBookRollToNoRoll() {
        loanAmountApiService.callChangeRoll(getContext(), "8.5", accountNo, new LoanAmountApiService.GetConfirmOtpListener() {
            @Override
            public void onFinish(ResponseConfirmOtp response) {
                // The success dialog is shown before this one is dismissed, so the stop callback
                // runs with it already on screen.
                openSuccessRollDialog();
                dismiss();
            }

            @Override
            public void onShowDialogError(ResponseConfirmOtp response) {
                String respDescEn = response.statusDetail.respDescEn;
                String respDescVn = response.statusDetail.respDescVn;
                new DialogErrorLoanAmount(getContext(), respDescEn, respDescVn, null).show();

            }

            @Override
            public void onError(VolleyError error) {


            }

        });
    }

    public void setData(PassDataConvertBookRoll convertBookRoll) {

        this.passDataConvertBookRoll = convertBookRoll;
    }

    public interface PassDataConvertBookRoll {
        void passDataConvertBookRoll();
    }
}
