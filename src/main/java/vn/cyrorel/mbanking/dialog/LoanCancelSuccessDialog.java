/*
 * Alert dialog for a cancelled loan with one button, which hands control back through the callback
 * set by setData and then closes the dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telviren.idg.sdk.fj;

import vn.cyrorel.mbanking.R;

public class LoanCancelSuccessDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Must be set through setData before the home button is tapped, because onClick calls it
     * without a null check.
     */
    private PassDataLoanCancelSuccessDialog passDataLoanCancelSuccessDialog;
    private Button btnHomePage;

    public LoanCancelSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set first, since btnHomePage is looked up in this layout.
        setContentView(R.layout.loan_cancel_success);
//ánh xạ
        btnHomePage = findViewById(R.id.btnHomePage);
//khởi tạo view
        initView();
//khởi tạo data
        initData();
//khởi tạo event
        initEvent();

    }

    private void initView() {
        fj.q(0, getWindow());

    }

    private void initData() {
    }


    private void initEvent() {
        btnHomePage.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //quay trang chu
            case R.id.btnHomePage:
                // The callback runs before dismiss, so the owner acts while this dialog is still
                // showing.
                passDataLoanCancelSuccessDialog.passDataLoanCancelSuccessDialog();
                dismiss();
                break;

        }
    }

    public void setData(PassDataLoanCancelSuccessDialog passDataLoanCancelSuccessDialog) {
        this.passDataLoanCancelSuccessDialog = passDataLoanCancelSuccessDialog;
    }

    public interface PassDataLoanCancelSuccessDialog {
        void passDataLoanCancelSuccessDialog();
    }

}
